/*
 * Maps chat list items to view holders: getViewType casts the model to ChatItem and takes the
 * item's own view type, and createViewHolder picks a holder class from that number. Each holder
 * receives this factory, through which it can reach the ProfileView callback.
 */
package app.feed.adapters;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.IModelBase;

import app.chat2.ChatItemsHolder;
import app.chat2.FriendViewHolder;
import app.chat2.ProfileView;
import app.chat2.TrashChatsHolder;
import app.chatlist.ChatEvents;
import app.chatlist.ChatItem;

public class ConversationItemFactory implements CellAdapter {
    private final UserSessionContext profile;
    private final ProfileView callback;

    public ConversationItemFactory(UserSessionContext profile, ProfileView callback) {
        this.profile = profile;
        this.callback = callback;
    }

    @Override
    public int getViewType(IModelBase modelBase) {
        // A model that is not a ChatItem makes this cast throw ClassCastException.
        return viewTypeOf((ChatItem) modelBase);
    }

    @Override
    public ChatEvents createViewHolder(ViewGroup parent, int viewType) {
        ChatEvents holder = null;
        // Every type of 100 or more, such as 100 or 250, shares the friend layout; only smaller
        // values reach the switch.
        if (viewType >= 100)
            holder = new FriendViewHolder(parent, R.layout.control_conversation_list_item, this);
        else {
            // Types below 100 other than 3 and 10 match no case, so null is returned.
            switch (viewType) {
                case 3:
                    holder = new TrashChatsHolder(parent, R.layout.control_trash_item, this);
                    break;
                case 10:
                    holder = new ChatItemsHolder(parent, R.layout.control_group_item, this) {
                    };
                    break;
            }
        }
        return holder;
    }

    public ProfileView getCallback() {
        return callback;
    }

    public int viewTypeOf(ChatItem item) {
        return item.getViewType();
    }
}
