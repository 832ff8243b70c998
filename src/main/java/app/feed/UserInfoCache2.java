/*
 * Caches reaction counts per user id together with the time they arrived, and fetches missing ones
 * with UserProfileTask. requestUser answers from a fresh cache entry at once; otherwise it queues
 * the receiver under the id and starts a task only for the first waiter. The task's reply comes
 * back through the receiver field into handleReceived, which stores each entry, answers every
 * receiver waiting on its id, and then evicts stale entries.
 */
package app.feed;

import android.util.Pair;

import app.api.Session;
import app.model2.BaseTaskListener;
import app.model2.IReactionCounts;
import app.moment.UserProfileTask;

import task.TaskBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class UserInfoCache2 extends TaskBase {
    /**
     * Static, so each new instance overwrites the span for all instances; it is taken from the
     * guard's last sync time at construction.
     */
    private static long cacheDuration;
    private final BaseTaskListener receiver;
    /**
     * Maps a user id to the receivers waiting for it; the list is created by the first request for
     * that id and removed once its reply is handled.
     */
    private final Map pendingListeners;
    /**
     * Maps a user id to a Pair of arrival time in milliseconds and the counts.
     */
    private final Map cache;

    UserInfoCache2(Session session) {
        super(session);
        this.receiver = new BaseTaskListener() {
            @Override
            public void onReceive(Map map) {
                super.onReceive(map);
                onMapReceived(UserInfoCache2.this, map);
            }
        };
        cacheDuration = this.getGuard().getLastSyncTime();
        this.pendingListeners = new HashMap();
        this.cache = new HashMap();
    }

    static void onMapReceived(UserInfoCache2 cache, Map map) {
        cache.handleReceived(map);
    }

    private void notifyListeners(Map.Entry item) {
        List listeners = (List) this.pendingListeners.get(item.getKey());
        if (listeners != null && !listeners.isEmpty()) {
            Map result = new HashMap();
            result.put(item.getKey(), (IReactionCounts) item.getValue());
            // Walks from the last receiver to the first, removing each in turn; null entries are
            // skipped but still removed, and all receivers share one single-entry result map.
            for (int i = listeners.size() - 1; i >= 0; --i) {
                BaseTaskListener receiver = (BaseTaskListener) listeners.get(i);
                if (receiver != null) {
                    receiver.onReceive(result);
                }
                listeners.remove(i);
            }
            this.pendingListeners.remove(item.getKey());
        }
    }

    private void handleReceived(Map map) {
        if (map != null && !map.isEmpty()) {
            long now = System.currentTimeMillis();
            for (Map.Entry current : (Set<Map.Entry>) map.entrySet()) {
                // All entries of one reply get the same timestamp.
                this.cache.put(current.getKey(), new Pair(now, (IReactionCounts) current.getValue()));
                this.notifyListeners(current);
            }
        }
        this.evictExpired();
    }

    // Drops entries whose timestamp lies outside [now - cacheDuration, now].
    private void evictExpired() {
        long now = System.currentTimeMillis();
        // With cacheDuration 60000 and now 170000 the threshold is 110000, so an entry stored at
        // 100000 is dropped and one stored at 120000 is kept.
        long threshold = now - cacheDuration;
        // Iterates over a copy of the values, so removing from the cache does not disturb the
        // iteration.
        ArrayList values = new ArrayList(this.cache.values());
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            if (now < (long) pair.first || (long) pair.first < threshold) {
                this.cache.remove(((IReactionCounts) pair.second).getUserId());
            }
        }
    }

    void requestUser(String id, BaseTaskListener receiver, boolean force) {
        // A null receiver ends the call without any request.
        if (receiver == null) {
            return;
        }
        // Force drops any cached entry, so the id is fetched again unless a request for it is
        // already pending.
        if (force) {
            this.cache.remove(id);
        }
        boolean pending = true;
        Pair cached = (Pair) this.cache.get(id);
        if (cached != null) {
            long now = System.currentTimeMillis();
            long threshold = now - cacheDuration;
            // Same freshness rule as evictExpired; a fresh entry answers synchronously with a
            // one-entry map and starts no task.
            if (now < (long) cached.first || (long) cached.first < threshold) {
                this.cache.remove(((IReactionCounts) cached.second).getUserId());
            } else {
                Map sub = new HashMap();
                sub.put(((IReactionCounts) cached.second).getUserId(), (IReactionCounts) cached.second);
                receiver.onReceive(sub);
                return;
            }
        }
        List pendingArray = (List) this.pendingListeners.get(id);
        if (pendingArray == null) {
            pendingArray = new ArrayList();
            this.pendingListeners.put(id, pendingArray);
            pending = false;
        }
        // A receiver is listed only once per id, even if it asks twice.
        if (!pendingArray.contains(receiver)) {
            pendingArray.add(receiver);
        }
        // Only the call that created the list starts UserProfileTask; later callers wait on that
        // same request.
        if (!pending) {
            new UserProfileTask(this.getGuard(), this.receiver).setUserId(id).start();
        }
    }
}
