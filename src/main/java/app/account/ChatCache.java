package app.account;

import java.util.Collection;

/**
 * The chats of the account held in memory.
 */
public interface ChatCache {

    /** Puts the changed chat entries in place of the held ones. */
    void update(Collection entries);

    void evict(String chatUid);
}
