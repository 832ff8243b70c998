/*
 * Orders Dorbeno items by how recently each was last used, most recent first. Last-use times are
 * kept per id in a SharedPreferences file chosen by account id. The stored string set is parsed
 * into the map by a single FutureTask started from the constructor on a pool thread. Every
 * comparison and every recordUsage call first goes through awaitUsage, so no read or write touches
 * the map before parsing finishes. recordUsage stamps the current time and rewrites the whole
 * stored set from the map.
 */
package dorbeno;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import app.core.ExecutorPools;

import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import app.model5.Dorbeno;

public class PhraseUsageTracker implements Comparator {
    private final UserSessionContext user;
    // dorbeno id -> time of its last use in milliseconds
    private HashMap<Integer, Long> usage = new HashMap<>();
    private SharedPreferences prefs;
    /**
     * A single parse task shared by every read and write; a FutureTask runs at most once.
     */
    private FutureTask<Void> usageLoad;

    public PhraseUsageTracker(Context context, UserSessionContext user) {
        this.user = user;
        UserProfileData account = user.getAccount();
        // The preferences file name is the account's id, so each account keeps its own usage
        // record.
        String prefsName = account != null ? String.valueOf(account.getId()) : "";
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Parsing runs on a pool thread, and comparisons and recording wait until it has
        // finished.
        loadUsageAsync();
    }

    /**
     * Returns the stored last-use time, or 0 for a dorbeno never used.
     */
    private long getUsageCount(int dorbenoId) {
        awaitUsage();
        Long usage = this.usage.get(dorbenoId);
        return usage == null ? 0 : usage;
    }

    private void parseUsage() {
        Set<String> set;
        try {
            // A stored value of another type throws ClassCastException, which is logged and
            // treated as an empty set.
            set = prefs.getStringSet("DorbeNoUsage", new HashSet<>());
        } catch (ClassCastException e) {
            LogHelper.error(e);
            set = new HashSet<>();
        }
        if (set.isEmpty()) return;
        // each entry is stored as "id,timestamp"
        for (String item : set) {
            // An entry whose parts aren't numbers is logged and skipped, and the other entries
            // still load.
            String[] split = TextUtils.split(item, ",");
            try {
                Integer key = new Integer(split[0]);
                Long value = new Long(split[1]);
                usage.put(key, value);
            } catch (NumberFormatException e) {
                LogHelper.error(e);
            }
        }
    }

    private void loadUsageAsync() {
        usageLoad = new FutureTask<>(this::parseUsage, null);
        ExecutorPools.poolExecutor.execute(usageLoad);
    }

    private void awaitUsage() {
        // Parses here if no pool thread has started it, rather than waiting behind queued work.
        usageLoad.run();
        // If the pool thread is still parsing, run returns at once and get blocks until it
        // finishes; an interrupt restores the thread's flag and continues with whatever has been
        // loaded.
        try {
            usageLoad.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            LogHelper.error(e);
        }
    }

    public int compareByUsage(Dorbeno pb1, Dorbeno pb2) {
        int id1 = pb1.getId();
        int id2 = pb2.getId();
        long usage1 = getUsageCount(id1);
        long usage2 = getUsageCount(id2);
        // Descending by time: if pb1 was last used at 500 and pb2 at 900, the result is 1 and pb2
        // sorts first; ids never used count as 0 and sort last.
        return usage1 < usage2 ? 1 : usage1 == usage2 ? 0 : -1;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByUsage((Dorbeno) o1, (Dorbeno) o2);
    }

    public void recordUsage(Dorbeno pb) {
        awaitUsage();
        int id = pb.getId();
        long value = Calendar.getInstance().getTimeInMillis();
        usage.put(id, value);
        // The whole set is rebuilt from the map, since putStringSet replaces the stored set rather
        // than adding to it.
        Set<String> set = new HashSet<>(usage.size());
        for (Map.Entry<Integer, Long> entry : usage.entrySet()) {
            set.add(entry.getKey().toString() + "," + entry.getValue().toString());
        }
        // apply writes in the background; the in-memory map already holds the new time.
        prefs.edit().putStringSet("DorbeNoUsage", set).apply();
    }
}
