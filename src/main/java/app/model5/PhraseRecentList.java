/*
 * Holds one dorbeno's recent phrases in an insertion-ordered map, with newly added phrases at the
 * front. It also keeps a separate list of phrases added since the pending changes were last
 * cleared. add updates both. merge puts phrases loaded from storage ahead of the in-memory ones
 * and marks the list dirty, which stops getPhrases from reloading it. getRecent takes up to 20
 * from the head of the map and getPending up to 20 from the tail of the pending list. reset also
 * clears the dirty flag.
 */
package app.model5;

import com.daltador.alive.common.entities.dorbeno.JPhrase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PhraseRecentList {

    /**
     * Recent phrases by id.
     */
    private Map<Integer, JPhrase> byId = new LinkedHashMap();

    /**
     * Phrases added since the pending changes were last cleared.
     */
    private List<JPhrase> phrases = new ArrayList();

    private boolean dirty;

    /**
     * Walks backwards for up to count items and then reverses them, giving the last count items in
     * their original order. For example, 25 pending phrases yield the 6th through the 25th.
     */
    private static List lastN(List phrases, int count) {
        var result = new ArrayList(20);
        var iter = phrases.listIterator(phrases.size());
        while (count > 0 && iter.hasPrevious()) {
            result.add((JPhrase) iter.previous());
            --count;
        }
        Collections.reverse(result);
        return result;
    }

    /**
     * Iterates in the map's insertion order, so the result is the newest-first head of the recent
     * phrases.
     */
    private static List firstN(Map phrases, int count) {
        var result = new ArrayList(Math.min(count, phrases.size()));
        for (var item: phrases.entrySet()) {
            if (count <= 0) {
                break;
            }
            result.add((JPhrase) ((Map.Entry)item).getValue());
            --count;
        }
        return result;
    }

    private List takeFirst(int count) {
        return firstN(byId, count);
    }

    public void add(JPhrase phrase) {
        // known phrases are replaced in place, new ones go first
        if (byId.containsKey(phrase.getId())) {
            byId.put(phrase.getId(), phrase);
        } else {
            // The map is rebuilt because putting into a LinkedHashMap keeps an existing position.
            // Building a new map is what places the new phrase first.
            var result = new LinkedHashMap();
            result.put(phrase.getPhraseId(), phrase);
            result.putAll(byId);
            byId = result;
        }
        // pending changes
        phrases.add(phrase);
    }

    public void reset() {
        dirty = false;
        byId.clear();
        phrases.clear();
    }

    void clearPending() {
        phrases.clear();
    }

    /**
     * At most the 20 latest pending phrases to sync.
     */
    List getPending() {
        return (phrases.size() > 0 ? lastN(phrases, 20) : new ArrayList());
    }

    /**
     * At most the first 20 recent phrases.
     */
    public List getRecent() {
        return takeFirst(20);
    }

    boolean hasPending() {
        return phrases.size() > 0;
    }

    public boolean isDirty() {
        return dirty;
    }

    void merge(List phrases) {
        dirty = true;
        if (byId.size() == 0) {
            for (JPhrase item: (List<JPhrase>) phrases) {
                byId.put(item.getId(), item);
            }
        } else {
            var cache = new LinkedHashMap();
            for (JPhrase item: (List<JPhrase>) phrases) {
                cache.put(item.getId(), item);
            }
            // Existing entries are put after the loaded ones. Keys already loaded keep their
            // loaded position but take the in-memory object, and the other keys follow. Loaded
            // [A,B] with memory [C,A'] becomes A',B,C.
            cache.putAll(byId);
            byId = cache;
        }
    }

}
