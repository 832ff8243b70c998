/*
 * Chat cell holder for system information messages. It looks up its text and bubble views once at
 * construction and, on each item change, sets the message text as spannable. Updates to an item
 * that is already bound do nothing, and the update check returns true for any pair.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageSystemInfo;

import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;

public class SystemInfoHolder extends ChatItemHolder {

    private TextView messageText;
    private View bubble;

    public SystemInfoHolder(ViewGroup parent, ChatCellLayouts.ChatCellLayout layout, ChatCallbacks callbacks) {
        super(parent, layout, callbacks);
        bindViews();
        setupListeners();
    }

    private void setupListeners() {
    }

    private void bindViews() {
        View view = this.getView();
        messageText = (TextView) view.findViewById(R.id.txt);
        bubble = view.findViewById(R.id.pnlBubble);
    }

    @Override
    protected void onItemChanged(IChatItem item) {
        bindInfo((ModelMessageSystemInfo) item);
    }

    @Override
    protected void onItemUpdated(IChatItem item) {
        onInfoUpdated((ModelMessageSystemInfo) item);
    }

    @Override
    public boolean shouldUpdate(IChatItem oldItem, IChatItem newItem) {
        // Both items must be ModelMessageSystemInfo, or the casts throw.
        return areInfoItemsSame((ModelMessageSystemInfo) oldItem, (ModelMessageSystemInfo) newItem);
    }

    public boolean areInfoItemsSame(ModelMessageSystemInfo oldItem, ModelMessageSystemInfo newItem) {
        // The base check runs, but its result is discarded and true is returned.
        super.shouldUpdate(oldItem, newItem);

        return true;
    }

    protected void onInfoUpdated(ModelMessageSystemInfo message) {
    }

    protected void bindInfo(ModelMessageSystemInfo message) {
        // With a SPANNABLE buffer, the spans of the shown text can be changed later without
        // setting the text again.
        messageText.setText(message.getText(), TextView.BufferType.SPANNABLE);
    }
}
