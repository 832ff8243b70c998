/*
 * Looks up a user's presence in the background and delivers it to a listener. loadPresence queues
 * work on a single-thread executor, and that thread resolves the status through getStatus: known
 * special ids count as online, an unexpired cache entry is reused, and otherwise one user request
 * goes to the server and its result is cached with a lifetime. Because the cache is written only
 * from that one thread, queued lookups for the same user run in order, and a later lookup finds
 * the entry stored by an earlier one. The listener is called on the executor thread.
 */
package app.presence;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.JsonUserProfile;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.rest.request.UsersRequest;

import app.core.AppContainer;
import app.listing.UserStatus;
import chat.message.SpecialIds;
import app.response3.UsersResponse;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PresenceFetcher implements PresenceLookup {
    /**
     * A single thread, so lookups run one after another in submission order.
     */
    private final ExecutorService executor;
    private UserSessionContext currentUser;
    /**
     * Keyed by user id. Values are CacheEntry objects.
     */
    private final ConcurrentHashMap cache;

    public PresenceFetcher(UserSessionContext profileSession) {
        this.executor = Executors.newSingleThreadExecutor();
        this.currentUser = profileSession;
        this.cache = new ConcurrentHashMap();
    }

    private CacheEntry findCachedEntry(String user) {
        CacheEntry cacheEntry = null;
        // Returns early because ConcurrentHashMap.get throws NullPointerException on a null key.
        if (user == null) {
            return null;
        }
        CacheEntry cached = (CacheEntry) this.cache.get(user);
        // Expired entries are not removed here. They are treated as missing and overwritten by the
        // next put.
        if (cached != null && cached.isValid()) {
            cacheEntry = cached;
        }
        return cacheEntry;
    }

    // Entries for users with activity status 1 live for the configured online window, others for one minute.
    private long cacheTimeoutNanos(int activityStatus) {
        // Example: if getPlanCode returns 5, an active user's entry lives 5 minutes, which is
        // 300,000,000,000 ns. Any other status gives one minute, which is 60,000,000,000 ns.
        return TimeUnit.MINUTES.toNanos((long) (activityStatus == 1 ? AppContainer.getProfileData().getPlanCode() : 1));
    }

    private UserSessionContext getCurrentUser() {
        return this.currentUser;
    }

    private PresenceStatus getStatus(String userId) {
        CacheEntry status;
        // Known special ids skip both the cache and the network and always report online with the
        // current time.
        if (SpecialIds.isKnownId(userId)) {
            return PresenceStatus.createOnline(userId);
        }
        CacheEntry cached = findCachedEntry(userId);
        if (cached != null) {
            return cached.toStatus();
        }
        // Runs synchronously on the executor thread.
        UserStatus userStatus = fetchPresence(Functions.listOf(userId));
        // A failed or empty fetch is still cached, as status 0 with no last-seen time for one minute.
        // This keeps a failing user from being requested on every call.
        if (userStatus == null) {
            status = new CacheEntry(userId, 0, new Date(0L), cacheTimeoutNanos(0));
        } else {
            status = new CacheEntry(userId, userStatus, cacheTimeoutNanos(userStatus.getActivityStatus()));
        }
        this.cache.put(userId, status);
        return status.toStatus();
    }

    private void submitLoad(String userId, PresenceListener presenceListener, boolean z) {
        executor.submit(() -> loadAndNotify(userId, presenceListener));
    }

    private void loadAndNotify(String userId, PresenceListener presenceListener) {
        try {
            // Any exception from the lookup or from the listener is logged, and in that case the
            // listener is not called with a status.
            presenceListener.onPresence(getStatus(userId));
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private UserStatus fetchPresence(List list) {
        try {
            UsersResponse response = (UsersResponse) new UsersRequest(getCurrentUser().getProfileApi())
                    .setUserIds(list)
                    .build()
                    .execute();
            // Treats a missing response, an unsuccessful one, or one with a non-empty error as no
            // result.
            if (response != null && response.isSuccessful() && response.getError().isEmpty()) {
                List users = response.getUsers();
                if (users != null && users.size() > 0) {
                    Iterator it = users.iterator();
                    // Returns the status of the first non-null user only. An empty or null list
                    // gives null.
                    while (it.hasNext()) {
                        JsonUserProfile user = (JsonUserProfile) it.next();
                        if (user != null) {
                            return user.getStatus();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return null;
    }

    @Override
    public void loadPresence(String userId, PresenceListener listener) {
        submitLoad(userId, listener, false);
    }

    /**
     * Immutable snapshot of one user's presence with an absolute expiry on the nanoTime clock.
     */
    private static class CacheEntry {
        private final String name;
        private final int statusType;
        private final long lastSeen;
        private final long expiresAt;
        private final UserStatus source;

        private CacheEntry(String name, UserStatus userStatus, long ttlNs) {
            // Takes the activity status from the server status and converts its last-seen date
            // string to epoch milliseconds.
            this(name, userStatus.getActivityStatus(), StringHelper.parseDate(userStatus.getLastSeen()).getTime(), userStatus, ttlNs);
        }

        private CacheEntry(String name, int statusType, long lastSeen, UserStatus userStatus, long ttlNs) {
            this.name = name;
            this.statusType = statusType;
            this.lastSeen = lastSeen;
            // nanoTime is monotonic, so wall-clock changes do not shorten or stretch the lifetime.
            this.expiresAt = System.nanoTime() + ttlNs;
            this.source = userStatus;
        }

        private CacheEntry(String userId, int status, Date date, long ttlNs) {
            this(userId, status, date.getTime(), null, ttlNs);
        }

        boolean isValid() {
            // Valid while the current nanoTime is before the expiry.
            return this.expiresAt > System.nanoTime();
        }

        PresenceStatus toStatus() {
            return new PresenceStatus(this.name, this.statusType, this.lastSeen);
        }
    }
}
