package conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers which chat sessions were cached and until when. ConversationStore puts them in;
 * an entry past its expiry time counts as not cached and is dropped when asked for.
 */
public class ConversationCache {
    private static final Map<String, Long> expiries = new HashMap<>();

    public static synchronized boolean isCached(String sessionId) {
        Long expiry = expiries.get(sessionId);
        if (expiry == null) {
            return false;
        }
        if (expiry <= System.currentTimeMillis()) {
            expiries.remove(sessionId);
            return false;
        }
        return true;
    }

    static synchronized void put(String sessionId, long expiryMillis) {
        expiries.put(sessionId, expiryMillis);
    }
}
