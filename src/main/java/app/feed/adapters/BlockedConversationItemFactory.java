/*
 * Builds list cells for blocked conversations: each ChatItem reports its own view type, and every
 * holder created gets the blocked-item layout, this factory as owner, and a flag that is true only
 * for view type 13. Holders can reach the action listener through getCallback.
 */
package app.feed.adapters;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.IModelBase;

import app.chat2.BlockedUserViewHolder;
import app.chatlist.ChatEvents;
import app.chatlist.ChatItem;

public class BlockedConversationItemFactory implements CellAdapter {
    private final UserSessionContext profile;
    private final BlockedUserViewHolder.UserActionListener callback;

    public BlockedConversationItemFactory(UserSessionContext profile, BlockedUserViewHolder.UserActionListener callback) {
        this.profile = profile;
        this.callback = callback;
    }

    @Override
    public int getViewType(IModelBase modelBase) {
        return viewTypeOf((ChatItem) modelBase);
    }

    @Override
    public ChatEvents createViewHolder(ViewGroup parent, int viewType) {
        // Any view type yields a BlockedUserViewHolder and only the last flag differs; for
        // example, 13 gives true and 12 gives false.
        return new BlockedUserViewHolder(parent, R.layout.control_conversation_list_item_blocked, this, viewType == 13);
    }

    public BlockedUserViewHolder.UserActionListener getCallback() {
        return callback;
    }

    public int viewTypeOf(ChatItem item) {
        return item.getViewType();
    }
}
