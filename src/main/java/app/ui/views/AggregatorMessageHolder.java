/*
 * Binds a chat item that is a ModelAggregator to a cell with a title line and an info line. The
 * constructor looks up both text views once. A full item change rewrites both texts, while an item
 * update only goes to bindAggregator, which is empty here and can be overridden by subclasses.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;

import com.daltador.alive.R;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelAggregator;

public class AggregatorMessageHolder extends ChatItemHolder {

    private TextView titleText;
    private TextView infoText;

    public AggregatorMessageHolder(ViewGroup parent, ChatCellLayouts.ChatCellLayout cellLayout, ChatCallbacks listener) {
        super(parent, cellLayout, listener);

        bindViews();
        initOptional();
    }

    private void initOptional() {
    }

    private void bindViews() {
        View root = getView();

        titleText = (TextView) root.findViewById(R.id.txt);
        infoText = (TextView) root.findViewById(R.id.txtMessageInfo);
    }

    @Override
    protected void onItemChanged(IChatItem item) {
        // The item must be a ModelAggregator; any other IChatItem fails the cast.
        bindText((ModelAggregator) item);
    }

    protected void bindAggregator(ModelAggregator item) {
    }

    protected void bindText(ModelAggregator aggregator) {
        titleText.setText(aggregator.getText());
        infoText.setText(aggregator.getMessageInfo());
    }

    @Override
    protected void onItemUpdated(IChatItem item) {
        bindAggregator((ModelAggregator) item);
    }
}
