/*
 * Memoizes one PendingRequest per session key: subclasses create it, and later lookups with an
 * equal key get the same object back.
 */
package app.core;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.HashMap;
import java.util.Map;

public abstract class MemoCache {
    /**
     * A plain HashMap, so every read and write is wrapped in a block synchronized on it; nothing
     * here removes entries.
     */
    private final Map entries = new HashMap();

    protected abstract PendingRequest create(UserSessionContext key);

    // Double-checked lookup: each entry is created once per key under the map's lock.
    protected PendingRequest getOrCreate(UserSessionContext key) {
        PendingRequest request;
        synchronized(this.entries) {
            request = (PendingRequest)this.entries.get(key);
        }
        if (request == null) {
            Map map = this.entries;
            synchronized(map) {
                // Re-read under the lock, because another thread may have created the entry
                // between the two synchronized blocks.
                request = (PendingRequest)this.entries.get(key);
                if (request == null) {
                    // create runs while the map is locked, so it blocks other lookups; if it
                    // returns null, that null is stored and create is called again on the next
                    // lookup.
                    request = this.create(key);
                    this.entries.put(key, request);
                }

                return request;
            }
        } else {
            return request;
        }
    }
}
