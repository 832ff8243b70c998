package session;

import chat.message.DraftRecord;

/**
 * Session operations on the restricted users list: refresh, fetch and removal of one user.
 */
public interface ChatSessionListener {
    DraftRecord removeUser(String userId);

    void refresh(int value);

    void fetchUsers(String query);
}
