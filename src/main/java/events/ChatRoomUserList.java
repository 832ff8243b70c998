/*
 * Pairs a chat room user with a list of users.
 */
package events;

import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomUserList {
    private IChatRoomUser user;
    private List users;

    public ChatRoomUserList(IChatRoomUser user) {
        this.user = user;
    }

    public List getUsers() {
        return users;
    }

    public IChatRoomUser getUser() {
        return user;
    }

    public ChatRoomUserList(IChatRoomUser user, List users) {
        this.user = user;

        // A null list is replaced with an empty ArrayList, so this constructor never leaves users
        // null. The one-argument constructor does leave it null.
        if (users == null) {
            this.users = new ArrayList();
        } else {
            this.users = users;
        }
    }
}
