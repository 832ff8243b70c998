/*
 * Batches profile lookups. Callers get a ProfileCacheEntry at once, either from the user profile
 * cache or as a placeholder, while misses are queued and resolved later in one bulk fetch.
 * Requests go into a concurrent queue, and the flushScheduled flag keeps at most one flushPending
 * waiting on the single-thread scheduler. flushPending drains up to 33 keys, fetches them, and
 * posts a ProxyResultTask that notifies listeners. For forwarded batches it also saves the
 * resolved proxies to the chat store in the background, and the constructor starts a background
 * load of those saved proxies into the profile cache.
 */
package com.daltador.alive.entities.profile;

import app.api.CollectionSink;
import app.core.ExecutorPools;
import alive.dao.WebDao;
import profile.CachedItem;
import profile.ProfileKey;
import app.profile.Level2;
import app.profile.ProfileCacheEntry;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ProxyProfileCache implements CollectionSink {

    /**
     * Five minutes in nanoseconds (300,000,000,000), the lifetime given to each newly created
     * entry.
     */
    private static final long CACHE_TTL_NANOS = TimeUnit.NANOSECONDS.convert(5, TimeUnit.MINUTES);
    /**
     * Stands in for a null listener so notifyListener can always call it without a null check.
     */
    private static final ProfileChangeListener NO_OP_LISTENER = ProxyProfileCache::noOp;
    private final Object lock = new Object();
    private final Queue<PendingRequest> pending = new ConcurrentLinkedQueue<>();
    /**
     * 0 means no flush is queued and 1 means one is; flushPending resets it to 0 in its finally
     * block.
     */
    private final AtomicInteger flushScheduled = new AtomicInteger(0);
    /**
     * A single thread, so flushPending runs never overlap each other.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final UserSessionContext session;

    public ProxyProfileCache(UserSessionContext currentSession) {
        session = currentSession;
        // The stored proxies load on a pool thread; a null session skips the load.
        preload(session);
    }

    /**
     * The level maps as MEDIUM here, HIGH for fetchProfileLocal, LOW for fetchProfileCached and
     * HIGHEST for peekProfile. The level is used both for the cache lookup and for the later bulk
     * fetch.
     */
    public ProfileCacheEntry fetchProfile(String key, ProfileChangeListener listener, ProfileDetails details) {
        return this.getOrCreate(key, Level2.MEDIUM, listener, details);
    }

    public ProfileCacheEntry fetchProfileLocal(String key, ProfileChangeListener listener, ProfileDetails details) {
        return this.getOrCreate(key, Level2.HIGH, listener, details);
    }

    public ProfileCacheEntry fetchProfileCached(String key, ProfileChangeListener listener, ProfileDetails details) {
        return this.getOrCreate(key, Level2.LOW, listener, details);
    }

    /**
     * Passes null details, so on a miss the returned entry always holds a fresh UProfileProxy
     * placeholder.
     */
    public ProfileCacheEntry peekProfile(String key, ProfileChangeListener listener) {
        return this.getOrCreate(key, Level2.HIGHEST, listener, null);
    }

    private void enqueue(String key, Level2 sourceType, ProfileChangeListener listener) {
        // Empty keys are dropped without queuing, and their listener is never called.
        if (StringHelper.isEmpty(key))
            return;
        this.pending.add(new PendingRequest(key, sourceType, listener == null ? NO_OP_LISTENER : listener));
        // The 200 ms delay lets several single requests collect into one batch. If a flush is
        // already scheduled, this call adds nothing and the request rides on that flush.
        schedule(200);
    }

    @Override
    public void addAll(Collection collection, boolean createForward) {
        enqueueAll(collection, Level2.MEDIUM, 0, createForward);
    }

    @Override
    public void removeAll(Collection collection) {
        enqueueAll(collection, Level2.LOW, 0, false);
    }

    /**
     * Queues only keys the cache lacks at this level. With forForward it appends a marker request
     * whose key is null and which carries the whole key collection; flushPending uses that marker
     * to choose which proxies to persist. Each key is cast to String.
     */
    private void enqueueAll(Collection keys, Level2 sourceType, int delayMilliseconds, boolean forForward) {
        UserProfileCache profileDao = this.getProfileDao();
        List<PendingRequest> list = new ArrayList<>(keys.size());
        for (Object key : keys) {
            String cast = (String) key;
            if (StringHelper.isEmpty(cast))
                continue;
            if (profileDao.getCachedEntry(cast, sourceType) == null)
                list.add(new PendingRequest(cast, sourceType, NO_OP_LISTENER));
        }
        if (forForward) {
            PendingRequest pr = new PendingRequest(null, sourceType, NO_OP_LISTENER);
            pr.batchProfiles = keys;
            list.add(pr);
        }
        this.pending.addAll(list);
        this.schedule(delayMilliseconds);
    }

    private void updateProxies(final UserSessionContext currentSession, final Collection withLocale, final Map hashCodes) {
        // Skips saving when there was no forwarded batch or nothing was fetched. hashCodes is
        // dereferenced, so it must be non-null.
        if (withLocale == null || withLocale.isEmpty() || hashCodes.isEmpty())
            return;
        ExecutorPools.poolExecutor.execute(() -> saveProxies(withLocale, hashCodes, currentSession));
    }

    /**
     * On a hit the listener is never called. On a miss, the entry created here is only returned
     * and not stored, and the listener later receives the entry from the bulk fetch, which is a
     * different object.
     */
    private ProfileCacheEntry getOrCreate(String key, Level2 sourceType, ProfileChangeListener listener, ProfileDetails details) {
        UserProfileCache cache = this.getProfileDao();
        ProfileCacheEntry entry = cache.getCachedEntry(key, sourceType);
        if (entry == null) {
            entry = new ProfileCacheEntry(key, CACHE_TTL_NANOS);
            entry.setProfile(details == null ? UProfileProxy.create(key) : details);
            this.enqueue(key, sourceType, listener);
        }
        return entry;
    }

    private UserSessionContext getSession() {
        return this.session;
    }

    private UserProfileCache getProfileDao() {
        return this.getSession().getProfileServices().getProfileAccess();
    }

    private void flushPending() {
        try {
            Set<String> owners = new HashSet<>();
            List<PendingRequest> pendingProfiles = new ArrayList<>();
            Level2 sourceType = Level2.LOW;
            PendingRequest pr;
            Collection<String> online = null;
            // The size check runs before each poll, so one batch holds at most 33 distinct keys.
            // Repeated keys add requests without growing owners. For example, with 40 distinct
            // queued keys, 33 are taken and 7 remain for the follow-up flush that ProxyResultTask
            // schedules.
            while (owners.size() <= 32 && (pr = this.pending.poll()) != null) {
                if (pr.key != null) {
                    owners.add(pr.key);
                    pendingProfiles.add(pr);
                    // sourceType starts at LOW and is raised to any request level it isLowerThan,
                    // so the whole batch is fetched at the greatest level by that ordering.
                    if (sourceType.isLowerThan(pr.sourceType))
                        sourceType = pr.sourceType;
                } else if (pr.batchProfiles != null) {
                    // Only the last forward marker in a batch is kept; earlier markers are
                    // discarded.
                    online = pr.batchProfiles;
                }
            }
            Map<String, ProfileCacheEntry> hashCodes = this.session.getProfileServices().getProfileAccess().getCachedOrFetch(owners, sourceType);
            for (PendingRequest pp : pendingProfiles)
                pp.profile = hashCodes.get(pp.key);
            UserSessionContext currentSession = this.getSession();
            updateProxies(currentSession, online, hashCodes);
            // Listeners are notified through the session handler rather than on the scheduler
            // thread.
            currentSession.getHandler().post(new ProxyResultTask(this, this.session, pendingProfiles));
        } catch (Exception e) {
            LogHelper.error(e);
        } finally {
            // Reset in finally so a failed flush does not block later ones. Requests queued while
            // this flush ran are picked up when ProxyResultTask finds the queue non-empty.
            this.flushScheduled.set(0);
        }
    }

    /**
     * Holding lock keeps this load and saveProxies from running at the same time. It returns
     * without loading when profile services are not yet available.
     */
    private void loadProxies(final UserSessionContext currentSession) {
        synchronized (this.lock) {
            try {
                if (currentSession.getProfileServices() == null)
                    return;
                CachedItem cachedItem = currentSession.getProfileServices().getChatStore().findByEntry(ProfileKey.PROFILE_PROXIES);
                if (cachedItem != null) {
                    List<UProfileProxy> sorted = new Gson().fromJson(cachedItem.getData(), new TypeToken<List<UProfileProxy>>() {
                    }.getType());
                    if (sorted != null)
                        currentSession.getProfileServices().getProfileAccess().saveToCache(sorted);
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    /**
     * Keeps only entries in state MEDIUM and puts them ahead of the stored list, then replaces the
     * stored item. For example, 10 new plus 60 stored gives 70, cut to the first 64, so the oldest
     * stored proxies drop off. Trimming happens only when a stored item exists, and the same user
     * can appear twice.
     */
    private void saveProxies(final Collection wordKeys, final Map hashCodes, final UserSessionContext currentSession) {
        synchronized (this.lock) {
            try {
                List<UProfileProxy> localProxies = new ArrayList<>(wordKeys.size());
                for (Object wordKey : wordKeys) {
                    String whKey = (String) wordKey;
                    ProfileCacheEntry profile = (ProfileCacheEntry) hashCodes.get(whKey);
                    if (profile == null || profile.getState() != Level2.MEDIUM)
                        continue;
                    // Every MEDIUM entry must hold a UProfileProxy; any other type throws
                    // ClassCastException, which is caught below and logged, and the save is
                    // abandoned.
                    UProfileProxy up = (UProfileProxy) profile.getProfile();
                    localProxies.add(up);
                }
                WebDao dao = currentSession.getProfileServices().getChatStore();
                ProfileKey key = ProfileKey.PROFILE_PROXIES;
                CachedItem cachedItem = dao.findByEntry(key);
                if (cachedItem != null) {
                    List<UProfileProxy> sorted = new Gson().fromJson(cachedItem.getData(), new TypeToken<List<UProfileProxy>>() {
                    }.getType());
                    localProxies.addAll(sorted);
                    if (localProxies.size() > 64)
                        localProxies = new ArrayList<>(localProxies.subList(0, 64));
                    // Old rows under the key are deleted before the merged list is saved, so one
                    // item remains.
                    dao.deleteAll(key);
                }
                dao.save(new CachedItem(key.getValue(), new Gson().toJson(localProxies)));
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    private void schedule(int delayInMilliseconds) {
        // Only the first caller after a reset schedules a flush; delay values from later callers
        // are ignored until then.
        if (this.flushScheduled.compareAndSet(0, 1))
            this.scheduler.schedule(this::flushPending, delayInMilliseconds, TimeUnit.MILLISECONDS);
    }

    /**
     * pending requests, read by the result task
     */
    Queue<PendingRequest> getPending() {
        return this.pending;
    }

    /**
     * lets the result task schedule another flush
     */
    void scheduleFlush(int delayInMilliseconds) {
        schedule(delayInMilliseconds);
    }

    private void preload(final UserSessionContext currentSession) {
        if (currentSession == null)
            return;
        ExecutorPools.poolExecutor.execute(() -> loadProxies(currentSession));
    }

    private static void noOp(ProfileCacheEntry ppx) {
    }

    /**
     * receives the resolved profile entry of a request
     */
    public static interface ProfileChangeListener {
        /**
         * @param profile our resolved entry
         */
        public void onProfileChanged(ProfileCacheEntry profile);
    }

    /**
     * Either a single-key request (key set) or a forward marker (key null, batchProfiles set).
     * profile is filled in by flushPending before delivery and stays null when the fetch result
     * lacks the key.
     */
    static class PendingRequest {
        final String key;
        final ProfileChangeListener listener;
        final Level2 sourceType;
        ProfileCacheEntry profile;
        Collection<String> batchProfiles;

        PendingRequest(final String key, final Level2 sourceType, final ProfileChangeListener listener) {
            this.key = key;
            this.listener = listener;
            this.sourceType = sourceType;
        }

        /**
         * Passes profile as flushPending left it, which may be null.
         */
        void notifyListener() {
            this.listener.onProfileChanged(this.profile);
        }

    }
}
