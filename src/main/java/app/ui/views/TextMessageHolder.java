/*
 * Chat cell holder for a release message. It shows the message text, or nothing once the message
 * is deleted. onItemChanged rewrites the text, while onItemUpdated only calls the onBindRelease
 * hook, which is empty here.
 */
package app.ui.views;

import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageRelease;
import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;

public class TextMessageHolder extends ChatItemHolder {

    private TextView messageText;

    public TextMessageHolder(ViewGroup parent, ChatCellLayouts.ChatCellLayout ownerSide, ChatCallbacks callbacks) {
        super(parent, ownerSide, callbacks);

        findViews();
        initListeners();
    }

    private void initListeners() {
    }

    @Override
    protected void onItemChanged(IChatItem item) {
        // The cast assumes this holder is only bound to ModelMessageRelease items.
        ModelMessageRelease chatItem = (ModelMessageRelease) item;

        setReleaseText(chatItem);
    }

    protected void onBindRelease(ModelMessageRelease chatItem) {
    }

    protected void setReleaseText(ModelMessageRelease chatItem) {
        // Setting null clears text left over from an earlier item bound to this reused view.
        if (chatItem.isDeleted()) {
            messageText.setText(null);
        } else {
            messageText.setText(chatItem.getText());
        }
    }

    @Override
    protected void onItemUpdated(IChatItem item) {
        onBindRelease((ModelMessageRelease) item);
    }

    private void findViews() {
        messageText = getView().findViewById(R.id.txt);
    }

}
