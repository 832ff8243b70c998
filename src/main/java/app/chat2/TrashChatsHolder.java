/*
 * User row holder that shows how many trashed chats there are as "+N". When tapped, it calls
 * onDismiss on the ProfileView held in its tag.
 */
package app.chat2;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import app.chatlist.ChatRowList;
import app.feed.adapters.ConversationItemFactory;

public class TrashChatsHolder extends UserHolder {

    private ControlTextView trashCountView;

    public TrashChatsHolder(ViewGroup container, int layoutId, ConversationItemFactory chatRowFactory) {
        super(container, layoutId, chatRowFactory);
    }

    @Override
    protected void onItemClick() {
        ProfileView callback = (ProfileView) getTag();
        callback.onDismiss();
    }

    @Override
    public void initViews(View container) {
        super.initViews(container);
        trashCountView = (ControlTextView) container.findViewById(R.id.txtTrashChatsCount);
    }

    @Override
    protected void setCount(ChatRowList chat) {
        // A null list leaves the previous count text unchanged.
        if (chat == null) return;
        // A list of 5 chats shows "+5".
        trashCountView.setText(String.format("+%s", String.valueOf(chat.size())));
    }
}
