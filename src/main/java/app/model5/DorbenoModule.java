/*
 * Keeps one module per account that records favorite and recent phrase changes in memory, loads a
 * dorbeno's stored phrases on demand, and pushes pending changes in the background. Each change
 * call adds a weight to a counter, 3 for adding or removing a favorite and 1 for a use or a recent
 * phrase. Reaching 30 calls scheduleSync and resets the counter. scheduleSync snapshots and clears
 * the pending changes, then runs syncChanges on the executor pool. syncChanges writes the snapshot
 * to the local stores, updates the payload state and asks the payload source to update the
 * profile. getPhrases fills DorbenoHistory and DorbenoGroups from storage and the server the first
 * time a dorbeno is requested.
 */
package app.model5;

import android.util.Pair;

import com.daltador.alive.common.entities.dorbeno.IPhrasesModule;
import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.servers.dorbeno.DorbenoArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import alive.dao.RecentPhraseDao;

import app.core.ExecutorPools;
import app.phrase.PhraseSourceCache;
import app.phrase.PhraseStateMap;
import app.dorbeno.DorbenoServer;

import dorbeno.PhraseData;
import dorbeno.entry.PhraseEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tracks the favorite and recently used phrases of an account and syncs their changes.
 **/
public class DorbenoModule extends BaseServiceHolder implements IPhrasesModule {

    /**
     * Modules are keyed by account key. They are created only in getInstance, under a lock on this
     * map.
     */
    private static final Map instances = new HashMap();

    // weighted change count at which the pending changes are synced
    final private static int THRESHOLD = 30;

    // weighted count of pending changes
    private int changeCount = 0;

    // recently used phrases per dorbeno
    private DorbenoHistory history;

    // the User's favorite phrases.
    private DorbenoGroups favorites;

    // the stored recent phrases of the account
    private RecentPhraseDao refDao;

    private DorbenoModule(UserSessionContext account) {
        super(account);
    }

    /**
     * This is the entry point that the background Runnable in scheduleSync calls, passing the
     * module it captured.
     */
    static boolean syncChangesFor(DorbenoModule module, ProfileUpdate updater, Map selection, Map recent) {
        return module.syncChanges(updater, selection, recent);
    }

    private boolean syncChanges(ProfileUpdate updater, Map selection, Map recent) {
        try {
            // store the pending changes locally
            if (recent.size() > 0) {
                // Each list in recent comes from getPendingByDorbeno and so holds at most 20
                // phrases. The same limit of 20 is passed to replacePhrases.
                getRefDao().replacePhrases(recent, 20);
            }
            if (selection.size() > 0) {
                // updateAll runs first over the changed group keys. insertAll then receives every
                // phrase from all changed groups, flattened into one list.
                var dao = getEnvironment().getProfileServices().getReportStore();
                dao.updateAll(selection.keySet());
                var phrases = new ArrayList();
                for (var group: (Collection<List>) selection.values()) {
                    phrases.addAll(group);
                }
                dao.insertAll(phrases);
            }
            // mark the dorbeno payload as changed
            var account = getEnvironment();
            var preference = account.getPreferences();
            // The first change of the message stamps today's state and revision 2. Each sync also
            // increments the item count, and the payloads are saved before tryUpdate is called.
            var state = preference.getPayloads().getState(1);
            if (!state.hasMessageChanged()) {
                state.setCurrentMessage(PhraseStateMap.PhraseState.today());
                state.setRevision(2);
            }
            state.setItemCount(state.getItemCount() + 1);
            preference.savePayloads();
            var service = getSyncService().getPayloadSource(1);
            return service.tryUpdate(false, updater);
        } catch (Exception ex) {
            LogHelper.error(ex);
            return false;
        }
    }

    /**
     * Returns the changed favorites and the pending recents by dorbeno, both read before the
     * clearing. With sync false only pending changes are dropped; with true all in-memory
     * favorites and recents are reset.
     */
    private Pair takeSnapshot(boolean sync) {
        // Both maps are read before anything is cleared, so the returned pair holds the changes
        // that the clearing then drops from memory. scheduleSync passes false, which keeps the
        // loaded favorites and recents.
        var maps = getFavorites().getChangedPhrases();
        var  lists = getHistory().getPendingByDorbeno();
        if (!sync) {
            getFavorites().clearChanges();
            getHistory().clearPending();
        } else {
            getFavorites().clear();
            getHistory().clearAll();
        }
        return new Pair<Map, Map>(maps, lists);
    }

    private DorbenoGroups getFavorites() {
        if (favorites == null) {
            favorites = new DorbenoGroups();
        }
        return favorites;
    }

    /**
     * Provides a singleton instance per User account.
     **/
    public static DorbenoModule getInstance(UserSessionContext account) {
        // The first lookup is unlocked. The second lookup under the lock stops two racing callers
        // from each creating a module for the same account.
        var result = (DorbenoModule) instances.get(account.getAccountKey());
        if (result == null) {
            synchronized (instances) {
                result = (DorbenoModule) instances.get(account.getAccountKey());
                if (result == null) {
                    result = new DorbenoModule(account);
                    instances.put(account.getAccountKey(), result);
                }
            }
        }
        return result;
    }

    private PhraseSourceCache getSyncService() {
        return getEnvironment().getPhraseCache();
    }

    private RecentPhraseDao getRefDao() {
        if (refDao == null) {
            refDao = new RecentPhraseDao(getEnvironment());
        }
        return refDao;
    }

    private DorbenoHistory getHistory() {
        if (history == null) {
            history = new DorbenoHistory();
        }
        return history;
    }

    /**
     * Nine addFavorite calls and three putRecent calls reach 9×3+3 = 30, which triggers a sync. An
     * overshoot is not carried over: at 29, one more addFavorite makes 32, which syncs and resets
     * the counter to 0.
     */
    private void countUsage(int weight) {
        changeCount += weight;
        if (changeCount >= THRESHOLD) {
            scheduleSync();
            // The counter resets even when scheduleSync returns early. In that case no snapshot
            // was taken, so the changes stay pending until the next trigger.
            changeCount = 0;
        }
    }

    private boolean isSyncPending() {
        var service = getSyncService();
        var payloads = service.getPayloadSource(1);
        return payloads.isAvailable();
    }

    /**
     * Reads favorites from the report store when args is enabled, and up to 20 recent refs from
     * RecentPhraseDao when args is cached. It fetches the listed phrases from the server and
     * attaches them, putting recents in entries and favorites in extras. Each store's failure is
     * logged separately, so one store's error still lets the other source load.
     */
    private PhraseData loadPhrases(DorbenoArgs args) {
        var result = new PhraseData();
        try {
            var watch = new ArrayList();
            var entries = new HashMap();
            var caches = new HashMap();
            if (args.isEnabled()) {
                try {
                    var rows = getEnvironment().getProfileServices().getReportStore()
                        .findByCategory(args.getId());
                    for (var row: (List<PhraseEntry>) rows) {
                        watch.add(row);
                        entries.put(row.getPhraseId(), row);
                    }
                } catch (Exception ex) {
                    LogHelper.error(ex);
                }
            }
            if (args.isCached()) {
                try {
                    var rows = getRefDao().getRecentPhrases(args.getId(), 20);
                    for (PhraseRef phrase: rows) {
                        // A phrase that is already a favorite is not listed twice for fetching.
                        // caches still records every ref so that the phrase can also be attached
                        // as recent.
                        if (!entries.containsKey(phrase.getPhraseId())) {
                            watch.add(phrase);
                        }
                        caches.put(phrase.getPhraseId(), phrase);
                    }
                } catch (Exception ex) {
                    LogHelper.error(ex);
                }
            }
            Map phrases = null;
            if (watch.size() > 0) {
                phrases =  DorbenoServer.fetchPhraseMap(getEnvironment(), args, watch);
            }
            // When nothing needed fetching or the server returned no map, both lists are set empty
            // rather than left null.
            if (phrases == null) {
                result.extras = new ArrayList<>();
                result.entries = new ArrayList<>();
            } else {
                // attach the fetched phrases to their recent and favorite entries
                var all = new HashSet();
                all.addAll(caches.keySet());
                all.addAll(entries.keySet());
                var recent = new ArrayList<JPhrase>(caches.size());
                var favorites = new ArrayList<PhraseEntry>(entries.size());
                // Phrases missing from the reply are dropped. A phrase that is both recent and
                // favorite is the same JPhrase in both lists and ends with the favorite entry's
                // dorbeno and category ids.
                for (Integer phraseId: (Set<Integer>) all) {
                    var phrase = (JPhrase) phrases.get(phraseId);
                    if (phrase != null) {
                        if (caches.containsKey(phraseId)) {
                            var uses = (PhraseRef) caches.get(phraseId);
                            phrase.setDorbenoId(uses.getDorbenoId());
                            phrase.setCategoryId(uses.getCategoryId());
                            recent.add(phrase);
                        }
                        if (entries.containsKey(phraseId)) {
                            var item = (PhraseEntry) entries.get(phraseId);
                            phrase.setDorbenoId(item.getDorbenoId());
                            phrase.setCategoryId(item.getCategoryId());
                            item.setPhrase(phrase);
                            favorites.add(item);
                        }
                    }
                }
                result.extras = favorites;
                result.entries = recent;
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
        return result;
    }

    /**
     * The result carries the dorbeno id as index and the priority as count. It holds shallow
     * copies of the bucket's first 20 recents and of the group's phrases, and a null bucket or
     * group yields an empty list.
     */
    private PhraseData buildResult(DorbenoArgs args, PhraseRecentList history, DorbenoGroup group) {
        var result = new PhraseData();
        result.index = args.getId();
        result.count = args.getPriority();
        result.entries = (history == null ? new ArrayList<>() :  new ArrayList<>(history.getRecent()));
        result.tags = (group == null ? new ArrayList<>() : new ArrayList<>(group.getPhraseList()));
        return result;
    }

    private void scheduleSync() {
        try {
            // When this check reports true, nothing is snapshotted and the changes stay pending in
            // memory.
            if (isSyncPending()) {
                return;
            }
            var queue = takeSnapshot(false);
            var favorites  = (Map) queue.first;
            var cache = (Map) queue.second;
            // If nothing changed there is no background work. The snapshot maps are captured by
            // the Runnable below.
            if (favorites.size() > 0 || cache.size() > 0) {
                // try synchronize when possible
                var action = new Runnable() {
                    @Override
                    public void run() {
                        var account = getEnvironment().getAccount();
                        var updater = CurrentSession.toProfileObject(account);
                        // The profile is updated only when the sync succeeded and the updater
                        // actually recorded changes.
                        var sync = DorbenoModule.syncChangesFor(DorbenoModule.this, updater, favorites, cache);
                        if (sync && updater.hasChanges()) {
                            // apply the profile changes
                            CurrentSession.updateItem(updater);
                        }
                    }
                };
                ExecutorPools.poolExecutor.execute(action);
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * Adds a phrase to the favorites.
     **/
    @Override
    public void addFavorite(JPhrase item) {
        getFavorites().add(item);
        countUsage(3);
    }

    /**
     * Returns the recent and favorite phrases of a dorbeno, loading those not yet in memory.
     **/
    public PhraseData getPhrases(DorbenoArgs args) {
        var entries  = getHistory().getBucket(args);
        var items = getFavorites().getGroup(args);
        // A missing recent bucket, or one that merge has not yet filled, sets cached so stored
        // recents load. A missing or unloaded favorites group sets enabled. On a first call for a
        // dorbeno both are null, so loadPhrases reads both stores. Once the bucket is dirty, this
        // method no longer sets cached for it.
        if (entries == null || !entries.isDirty()) {
            args.setCached(true);
        }
        if (items == null || !items.isLoaded()) {
            args.setEnabled(true);
        }
        if (args.isEnabled() || args.isCached()) {
            var data = loadPhrases(args);
            if (args.isCached()) {
                // keep in memory what has been loaded
                entries = getHistory().updateBucket(entries, args, data);
            }
            if (args.isEnabled()) {
                items = getFavorites().loadGroup(items, args, data);
            }
        }
        // return the summary for this dorbeno
        return buildResult(args, entries, items);
    }

    /**
     * Whether there are favorite or recent changes that have not been synced.
     **/
    @Override
    public boolean hasChanges() {
        return getFavorites().hasChanges() || getHistory().hasPending();
    }

    /**
     * Counts a use of a favorite phrase.
     **/
    @Override
    public void incrementFavoriteUseCount(JPhrase item) {
        getFavorites().update(item);
        countUsage(1);
    }

    /**
     * Checks if a phrase is in the favorites list.
     **/
    @Override
    public boolean isFavorite(JPhrase item) {
        return getFavorites().contains(item);
    }

    /**
     * Places a phrase in the recently used list.
     **/
    @Override
    public void putRecent(JPhrase item) {
        getHistory().addRecent(item);
        countUsage(1);
    }

    /**
     * Removes a phrase from the favorites.
     **/
    @Override
    public void removeFavorite(JPhrase item) {
        getFavorites().remove(item);
        countUsage(3);
    }

}
