package app.chatlist;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * The pinned rows, appended as one group after the plain rows of the chat list.
 */
class TrashEntry extends SortedItemList {
    static final int VIEW_TYPE = 15;

    TrashEntry(UserSessionContext profile) {
        super(profile, VIEW_TYPE);
    }

    @Override
    public CharSequence getTitle() {
        return ContextHelper.getString(R.string.trash_menu);
    }
}
