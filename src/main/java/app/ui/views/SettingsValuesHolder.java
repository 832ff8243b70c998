/*
 * Settings row that lists values from a BaseAdapter inside a LinearLayout instead of a list view,
 * with a lazily created title controller and an edit button inflated from a ViewStub on first use.
 * setAdapter registers a DataSetObserver, so every notifyDataSetChanged rebuilds all value views.
 * setItemClickable changes the click setting and triggers that rebuild. The setTitle, setAddText
 * and setOnAddClickListener methods delegate to the title and edit helpers.
 */
package app.ui.views;

import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public class SettingsValuesHolder extends ItemViewHolder {
    private HeaderTextController titleHolder;

    private BaseAdapter adapter;
    private LinearLayout valuesContainer;
    private boolean clickable;
    /**
     * Applied to each value view only when clickable is true.
     */
    private View.OnClickListener itemClickListener;

    private ViewStub editStub;
    private ButtonHolder editHolder;

    public SettingsValuesHolder(View itemView) {
        super(itemView);

        bindViews();
    }

    private void bindViews() {
        valuesContainer = itemView.findViewById(R.id.pnlValues);
        editStub = itemView.findViewById(R.id.stubViewEdit);
    }

    private void renderValues() {
        // Rebuilds from scratch: every view is new from getView with no convertView, so a rebuild
        // after turning clicks off leaves no old listeners behind.
        valuesContainer.removeAllViews();
        // Requires an adapter; it is only called from setAdapter and its observer.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, null);
            if (clickable) {
                view.setOnClickListener(itemClickListener);
            }
            valuesContainer.addView(view);
        }
    }

    public ButtonHolder getEditHolder() {
        if (editHolder == null) {
            // The stub is inflated on the first call and the holder is cached, since a ViewStub
            // can be inflated only once.
            editHolder = new ButtonHolder(editStub.inflate());
        }
        return editHolder;
    }

    public HeaderTextController getTitleHolder() {
        if (titleHolder == null) {
            titleHolder = new HeaderTextController(itemView);
        }
        return titleHolder;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // Each call adds one observer to the adapter it is given.
        this.adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                renderValues();
            }
        });
        renderValues();
    }

    public void setEditValue(String value) {
        getEditHolder().setText(value);
    }

    public void setEditClickListener(View.OnClickListener clickListener) {
        getEditHolder().attachClickListener(clickListener);
    }

    public void setItemClickable(boolean clickable, View.OnClickListener clickListener) {
        this.clickable = clickable;
        this.itemClickListener = clickListener;
        if (adapter != null) {
            // Rebuilds the value views through the observer so the new click setting takes effect;
            // before an adapter is set it is just stored.
            adapter.notifyDataSetChanged();
        }
    }

    public void setTitleText(String title) {
        getTitleHolder().setText(title);
    }

    public void setTitleTypeface(Typeface typeface) {
        getTitleHolder().setTypeface(typeface);
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setAddText(String text) {
        setEditValue(text);
    }

    public void setOnAddClickListener(View.OnClickListener clickListener) {
        setEditClickListener(clickListener);
    }

    /**
     * With show true, a tap on a value row goes to the listener; see setItemClickable.
     */
    public void setInfoButton(boolean show, View.OnClickListener clickListener) {
        setItemClickable(show, clickListener);
    }

    /**
     * The compact row shows its values without the edit button.
     */
    public void setCompact() {
        getEditHolder().setVisible(false);
    }

    /**
     * Empties the shown values; they come back when the adapter reports a change.
     */
    public void reset() {
        valuesContainer.removeAllViews();
    }
}
