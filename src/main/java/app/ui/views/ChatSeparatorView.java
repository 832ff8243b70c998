/*
 * Displays a separator cell in a chat list, on top of ChatItemHolder. When the item changes, the
 * separator is cast from IChatItem and registers this holder as its view. Unless it is marked
 * deleted, its text is then shown. shouldUpdate runs the base comparison, detaches the old
 * separator from this holder through compareAndResetView, and reports true in every case.
 */
package app.ui.views;

import android.view.ViewGroup;
import android.widget.TextView;

import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;
import com.daltador.alive.R;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IViewChatSeparator;
import com.daltador.alive.models.ModelSeparator;

public class ChatSeparatorView extends ChatItemHolder implements IViewChatSeparator {

    private TextView textView;

    public ChatSeparatorView(ViewGroup container, ChatCellLayouts.ChatCellLayout side, ChatCallbacks listener) {

        super(container, side, listener);
        findViews();
        initListeners();
    }

    private void initListeners() {
    }

    private void findViews() {

        textView=(TextView) getView().findViewById(R.id.txt);
    }

    protected void bindSeparator(ModelSeparator separator) {

        separator.setView(this);
        // A deleted separator gets no setText call, so the text view keeps whatever it showed
        // before.
        if(!separator.isDeleted()) {
            textView.setText(separator.getText());
        }
    }

    public boolean compareSeparators(ModelSeparator oldSeparator, ModelSeparator newSeparator) {

        // The base method's result is discarded, and the method returns true whatever the two
        // separators hold.
        super.shouldUpdate(oldSeparator, newSeparator);
        if(oldSeparator!=null) {
            oldSeparator.compareAndResetView(this);
        }
        return true;
    }

    @Override
    public boolean shouldUpdate(IChatItem old, IChatItem item) {

        return compareSeparators((ModelSeparator)old, (ModelSeparator) item);
    }

    @Override
    protected void onItemUpdated(IChatItem item) {

        onSeparatorUpdated((ModelSeparator)item);
    }

    protected void onSeparatorUpdated(ModelSeparator separator) {
    }

    @Override
    public void onVisibleChanged(int state) {

        // The visibility state is passed straight to setVisibility with no mapping.
        setVisibility(state);
    }

    @Override
    protected void onItemChanged(IChatItem item) {

        bindSeparator((ModelSeparator)item);
    }
}
