package app.chatlist;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * The rows with unread messages, shown as one group in the chat list.
 */
class NewChatsEntry extends SortedItemList {
    static final int VIEW_TYPE = 14;

    NewChatsEntry(UserSessionContext profile) {
        super(profile, VIEW_TYPE);
    }

    @Override
    public CharSequence getTitle() {
        return ContextHelper.getString(R.string.new_chats);
    }
}
