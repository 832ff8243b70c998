package conversation;

import java.util.List;

/**
 * Caches chat sessions for a number of seconds, so a session opened again within that time is
 * not cached a second time (see ConversationCache.isCached).
 */
public class ConversationStore {

    public static void cache(List<String> sessionIds, long seconds) {
        long expiry = System.currentTimeMillis() + seconds * 1000L;
        for (String sessionId : sessionIds) {
            ConversationCache.put(sessionId, expiry);
        }
    }
}
