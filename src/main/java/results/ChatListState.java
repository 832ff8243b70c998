package results;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.List;

/**
 * The entries of one wallet order of a user, in the order the server listed them.
 */
public class ChatListState extends SuccessResult {
    public static final ChatListState EMPTY = new ChatListState(null, null);

    private final UserSessionContext user;

    public ChatListState(UserSessionContext user, List order) {
        this.user = user;
        if (order != null) {
            items.addAll(order);
        }
    }

    public UserSessionContext getUser() {
        return user;
    }
}
