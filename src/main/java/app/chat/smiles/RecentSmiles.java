/*
 * Tracks how often and how recently each smile is used, and stores the list as JSON in the user
 * session. Data loads lazily on the first call to getEntries, getEntryMap or getSortedEntries;
 * stored entries whose name is empty or unknown to the registry are dropped. All three views share
 * the same Entry objects: a name map, a list in order of use, and a list ranked by score.
 * recordUse updates counts, renumbers positions, recomputes ratings, re-sorts both lists and
 * saves; reset drops everything so the next access reloads from the session.
 */
package app.chat.smiles;

import android.text.TextUtils;

import app.core2.AppConfig;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentSmiles {

    public final static RecentSmiles instance = new RecentSmiles();

    public class Entry {

        private String name;
        private int count;
        private double rating;
        private int position;

        /**
         * Static accessors take the entry as an argument so the outer class can read and write its
         * private fields.
         */
        static int getCount(Entry entry) {
            return entry.count;
        }

        static void setCount(Entry entry, int count) {
            entry.count = count;
        }

        static double getRating(Entry entry) {
            return entry.rating;
        }

        static void setRating(Entry entry, double rating) {
            entry.rating = rating;
        }

        static int getPosition(Entry entry) {
            return entry.position;
        }

        static void setPosition(Entry entry, int pos) {
            entry.position = pos;
        }

        static String getName(Entry entry) {
            return entry.name;
        }

        static boolean isValid(Entry entry) {
            return entry.isResolvable();
        }

        static JSONObject toJson(Entry entry) throws JSONException {
            return entry.buildJson();
        }

        private boolean isResolvable() {
            return !TextUtils.isEmpty(name) && getSmile() != null;
        }

        /**
         * Short keys c, r, m and p are the same ones the JSON constructor reads back.
         */
        private JSONObject buildJson() throws JSONException {
            JSONObject obj = new JSONObject();
            obj.put("c", count);
            obj.put("r", rating);
            obj.put("m", name);
            obj.put("p", position);
            return obj;
        }

        public Smile getSmile() {
            return SmileyRegistry.instance.findSmiley(name);
        }

        private Entry(JSONObject value) {
            // Missing keys default to an empty name and zeros, so such an entry fails isValid and
            // is skipped on load.
            name = value.optString("m", "");
            count = value.optInt("c", 0);
            rating = value.optDouble("r", 0);
            position = value.optInt("p", 0);
        }

        public Entry(String name) {
            this.name = name;
        }
    }

    /**
     * Entries ranked by score, highest first; this is also the order that is saved.
     */
    private List entries;
    /**
     * Entries ordered by position, with the oldest use first and the latest use last.
     */
    private List sortedEntries;
    private Map entryMap;

    /**
     * Higher rating comes first; on a tie, the higher (more recent) position comes first.
     */
    private Comparator scoreOrder = new Comparator<Entry>() {
        public int compare(Entry a, Entry b) {
            if (Entry.getRating(b) > Entry.getRating(a)) {
                return 1;
            }
            if (Entry.getRating(b) < Entry.getRating(a)) {
                return -1;
            }
            return Entry.getPosition(b) - Entry.getPosition(a);
        }
    };

    /**
     * Ascending position, which puts the least recently used entry first.
     */
    private Comparator countOrder = new Comparator<Entry>() {
        public int compare(Entry a, Entry b) {
            return Entry.getPosition(a) - Entry.getPosition(b);
        }
    };

    public void recordUse(String smileName) {
        Entry entry = (Entry) getEntryMap().get(smileName);
        List sorted = getSortedEntries();
        if (entry == null) {
            entry = new Entry(smileName);
            // A new smile goes to the end of the recency list, making it the latest.
            sorted.add(entry);
            getEntryMap().put(smileName, entry);
            getEntries().add(entry);
        } else {
            // Removing and re-adding moves an existing entry to the end, marking it as just used.
            sorted.remove(entry);
            sorted.add(entry);
        }
        Entry.setCount(entry, Entry.getCount(entry) + 1);
        // rating weighs use count against recency (later position = more recent)
        for (int i = 0; i < sorted.size(); i++) {
            Entry item = (Entry) sorted.get(i);
            Entry.setPosition(item, i + 1);
            // Example: a smile used once at position 3 rates 0.66*1 + 0.33*3 = 1.65, while one
            // used three times at position 1 rates 1.98 + 0.33 = 2.31 and ranks above it.
            Entry.setRating(item, 0.66D * (double) Entry.getCount(item) + (double) Entry.getPosition(item) * 0.33D);
        }
        // Ratings must be recomputed before sortByScore, because that sort decides the saved
        // order.
        sortByCount();
        sortByScore();
        // Any failure while saving is only logged, so the lists in memory stay updated.
        save();
    }

    private void save() {
        try {
            JSONArray result = new JSONArray();
            for (Iterator iter = getEntries().iterator(); iter.hasNext(); ) {
                result.put(Entry.toJson((Entry) iter.next()));
            }
            AppConfig.getInstance().getUserSession().setRecentSmiles(result.toString());
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private void sortByScore() {
        Collections.sort(getEntries(), scoreOrder);
    }

    private void sortByCount() {
        Collections.sort(getSortedEntries(), countOrder);
    }

    public List getEntries() {
        if (entries == null) {
            entries = new ArrayList();
            sortedEntries = new ArrayList();
            entryMap = new HashMap();
            try {
                // A missing or malformed stored string throws and is ignored; entries parsed
                // before the failure are kept, and otherwise the lists stay empty.
                JSONArray map = new JSONArray(AppConfig.getInstance().getUserSession().getRecentSmiles());
                for (int i = 0; i < map.length(); i++) {
                    Entry entry = new Entry(map.getJSONObject(i));
                    if (Entry.isValid(entry)) {
                        entries.add(entry);
                        entryMap.put(Entry.getName(entry), entry);
                        sortedEntries.add(entry);
                    }
                }
            } catch (Exception ignored) {
            }
            // The stored order is score order, so both lists are re-sorted into their own orders
            // after loading.
            sortByCount();
            sortByScore();
        }

        return entries;
    }

    public Map getEntryMap() {
        if (entryMap == null) {
            // Loading fills all three structures together, so any one of them being null means
            // nothing has been loaded yet.
            getEntries();
        }
        return entryMap;
    }

    public List getSortedEntries() {
        if (sortedEntries == null) {
            getEntries();
        }
        return sortedEntries;
    }

    public void reset() {
        // The next access reloads from the session, including whatever recordUse last saved.
        entryMap = null;
        sortedEntries = null;
        entries = null;
    }

}
