/*
 * Keeps profiles in memory by id, each with an expiry time and a detail level, in a concurrent map
 * shared by callers. find returns an entry only if it has not expired and its level is at least
 * the requested one. store replaces an entry with a fresh 30-minute one. prefill seeds an empty
 * cache with 15-second entries at MEDIUM level.
 */
package alive.dao;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UProfileProxy;

import app.profile.Level2;
import app.profile.ProfileCacheEntry;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

class ProfileCache {
    private final ConcurrentHashMap entries = new ConcurrentHashMap();
    /**
     * Deadlines are System.nanoTime plus these spans in nanoseconds, so changes to the wall clock
     * do not shift them.
     */
    private static final long ENTRY_TTL = TimeUnit.NANOSECONDS.convert(30L, TimeUnit.MINUTES);
    private static final long PREFILL_TTL = TimeUnit.NANOSECONDS.convert(15L, TimeUnit.SECONDS);

    ProfileCacheEntry find(String id, Level2 requiredLevel) {
        ProfileCacheEntry entry = (ProfileCacheEntry) this.entries.get(id);
        if (entry == null) {
            return null;
        }
        if (entry.isExpired()) {
            return null;
        }
        Level2 state = entry.getState();
        // An entry at exactly requiredLevel is returned; only a strictly lower level is rejected.
        if (!state.isLowerThan(requiredLevel)) {
            return entry;
        }
        return null;
    }

    ProfileCacheEntry store(ProfileDetails profile, Level2 state) {
        ProfileCacheEntry entry = new ProfileCacheEntry(profile.getId2(), System.nanoTime() + ENTRY_TTL);
        entry.setProfile(profile);
        entry.setState(state);
        this.entries.put(profile.getId2(), entry);
        return entry;
    }

    void evict(String id) {
        // The guard is needed because ConcurrentHashMap.remove throws on a null key.
        if (StringHelper.isNullOrEmpty(id)) {
            return;
        }
        this.entries.remove(id);
    }

    void prefill(Collection profiles) {
        // Seeds only an empty cache, so prefill never overwrites stored entries; putIfAbsent also
        // keeps the first proxy when ids repeat.
        if (!this.entries.isEmpty()) {
            return;
        }
        for (UProfileProxy proxy : (Collection<UProfileProxy>) profiles) {
            ProfileCacheEntry entry = new ProfileCacheEntry(proxy.getId2(), System.nanoTime() + PREFILL_TTL);
            entry.setProfile(proxy);
            entry.setState(Level2.MEDIUM);
            this.entries.putIfAbsent(proxy.getId2(), entry);
        }
    }
}
