package app.chatlist;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Rows kept out of the plain chat list, the blocked or the muted ones.
 */
class GroupChatsEntry extends SortedItemList {
    static final int VIEW_TYPE = 16;

    GroupChatsEntry(UserSessionContext profile) {
        super(profile, VIEW_TYPE);
    }

    @Override
    public CharSequence getTitle() {
        return ContextHelper.getString(R.string.archived_and_ignored_lists);
    }
}
