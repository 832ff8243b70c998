package events;

import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

/**
 * Pairs a chat room user with an optional list of users. The single-argument constructor leaves
 * the list null, so getUsers may then return null.
 */
public class ChatRoomUserCollection {
    private IChatRoomUser user;
    private List users;

    public ChatRoomUserCollection(IChatRoomUser user) {
        this.user = user;
    }

    public List getUsers() {
        return users;
    }

    public IChatRoomUser getUser() {
        return user;
    }

    public ChatRoomUserCollection(IChatRoomUser user, List users) {
        this.user = user;
        this.users = users;
    }
}
