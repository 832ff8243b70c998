/*
 * Holds one selectable gift row; the constructor inflates gift_item and puts a click listener on
 * the root. setModel or bind stores an EntryRow and refreshes the row: selection comes from the
 * host's preselection, the enabled state from host.canSelect on the row's title, and the text
 * joins the title and subtitle. A click hands this holder to the host's selection controller,
 * marks it selected and reports the model to the host.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;

import app.feed.adapters.ChatHolderBinder;

import java.util.List;

import app.rows.EntryRow;

public class GiftItemHolder implements SelectableItem {

    public interface GiftItemHost {

        boolean canSelect(String text);
        boolean isPreselected(String text);
        ChatHolderBinder getSelectionController();
        void onItemSelected(EntryRow model);
    }

    private final View view;
    private GiftItemHost host;
    private EntryRow model;

    private TextView textView;

    public GiftItemHolder(Context context, GiftItemHost host){
        this.host = host;
        this.view = View.inflate(context, R.layout.gift_item, null);
        bindView(this.view);
    }

    private void onItemClick(View view){
        // The controller receives the holder before it is marked selected, and the host learns of
        // the model last.
        host.getSelectionController().bindHolder(this);
        setSelected(true);
        host.onItemSelected(model);
    }

    private void bindView(View view) {
        textView = view.findViewById(R.id.tvText);
        view.setOnClickListener(this::onItemClick);
    }

    private void bindModel(EntryRow model) {
        String nickname = model.getTitle();
        boolean canSelect = host.canSelect(nickname);
        // Clears any selected state from an earlier model; preselection below sets it again.
        setSelected(false);
        if(host.isPreselected(nickname)){
            setSelected(true);
            host.getSelectionController().bindHolder(this);
        }
        // canSelect only sets the enabled state; the click listener stays attached.
        view.setEnabled(canSelect);
        textView.setEnabled(canSelect);
        // A title "x" and subtitle "y" show as "x y".
        textView.setText(String.format("%s %s", nickname, model.getSubtitle()));
    }

    @Override
    public void setSelected(boolean isSelected) {
        view.setSelected(isSelected);
        textView.setSelected(isSelected);
        // The selected row is shown in bold and a deselected row in the plain typeface.
        textView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT, isSelected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void bind(IModelBase model) {
        // The cast throws ClassCastException for any model other than EntryRow.
        setModel((EntryRow) model);
    }

    @Override
    public View getView() {
        return view;
    }

    public void setModel(EntryRow model){
        this.model = model;
        bindModel(model);
    }

    @Override
    public void onPayloads(List payloads) {
    }
}
