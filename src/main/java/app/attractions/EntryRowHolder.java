/*
 * Shows one attraction entry as a removable key-value row. Binding goes through showEntry, which
 * calls the base bind, then fills the header, summary and value from the entry and wires both
 * buttons to onClick. Clicks read the bound model back and forward it to the ActionListener as a
 * delete or a more action.
 */
package app.attractions;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;

import app.chat2.BaseHolder;

public class EntryRowHolder extends BaseHolder implements AttractionRow, View.OnClickListener {

    private View moreButton;
    private View deleteButton;
    private TextView moreLabel;
    private TextView headerView;
    private TextView valueView;
    private TextView summaryView;
    private ActionListener listener;
    private final int labelRes;
    private final boolean showDelete;

    public interface MoreListener {

        void onMore(AttractionEntry entry);
    }

    public interface ActionListener extends MoreListener {

        void onDelete(AttractionEntry entry);
    }

    EntryRowHolder(ViewGroup parent, ActionListener args, boolean cont, int labelRes) {
        // The layout must contain txtHeader, txtSummary, txtValue, txtMore, btnMore and btnDelete,
        // which initViews looks up.
        super(parent, R.layout.layout_settings_key_value_removable);
        listener = args;
        showDelete = cont;
        this.labelRes = labelRes;
    }

    @Override
    public void bind(IModelBase model) {
        showEntry((AttractionEntry) model);
    }

    @Override
    protected void onPreBind(IModelBase model) {
        bindAttraction((AttractionEntry) model);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        // Any id other than the two buttons, such as the row view wired in setupViews, falls
        // through with no action.
        if (id == R.id.btnDelete) {
            listener.onDelete((AttractionEntry) getModel());
        } else if (id == R.id.btnMore) {
            listener.onMore((AttractionEntry) getModel());
        }
    }

    @Override
    protected void setupViews(final View root) {
        getView().setOnClickListener(this);
    }

    @Override
    protected void initViews(final View parent) {
        headerView = (TextView) parent.findViewById(R.id.txtHeader);
        summaryView = (TextView) parent.findViewById(R.id.txtSummary);
        valueView = (TextView) parent.findViewById(R.id.txtValue);
        moreLabel = (TextView) parent.findViewById(R.id.txtMore);
        moreButton = parent.findViewById(R.id.btnMore);
        deleteButton = parent.findViewById(R.id.btnDelete);
    }

    protected void bindAttraction(final AttractionEntry model) {
        super.onPreBind(model);
    }

    public void showEntry(final AttractionEntry entry) {
        super.bind(entry);
        // Reads the titles of the entry's first two help sections, so the entry must hold at least
        // two.
        headerView.setText(entry.getPrimaryText());
        headerView.setTypeface(Typeface.DEFAULT_BOLD);
        summaryView.setText(entry.getSecondaryText());
        valueView.setText(entry.getTitle());
        moreLabel.setText(labelRes);
        // The delete button is only ever hidden, never shown again; this is consistent because
        // showDelete is fixed per holder.
        if (!showDelete) {
            deleteButton.setVisibility(View.GONE);
        }
        deleteButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }
}
