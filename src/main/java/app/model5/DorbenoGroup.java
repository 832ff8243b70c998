/*
 * Holds the PhraseEntry objects of one dorbeno in a HashMap keyed by phrase id. add, update and
 * remove mark the group as edited. load fills it from a list without setting the changed flag.
 * DorbenoGroups reads that flag to decide which groups to report.
 */
package app.model5;

import com.daltador.alive.common.entities.dorbeno.JPhrase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import dorbeno.entry.PhraseEntry;

/**
 * Entries of one dorbeno keyed by phrase id. changed is set by edits and cleared by
 * clearChanged or clear; loaded is set only by load.
 */
public class DorbenoGroup {
    private boolean changed;
    private boolean loaded;
    private Map phrases;

    public DorbenoGroup() {
        super();
        phrases = new HashMap();
    }

    public void add(JPhrase phrase) {
        PhraseEntry phraseentry = new PhraseEntry(phrase);
        // A second add with the same phrase id replaces the earlier entry.
        phrases.put(Integer.valueOf(phrase.getPhraseId()), phraseentry);
        changed = true;
    }


    public void clear() {
        changed = false;
        loaded = false;
        phrases.clear();
    }

    void clearChanged() {
        changed = false;
    }

    public Map getPhrases() {
        return phrases;
    }

    public List getPhraseList() {
        ArrayList result = new ArrayList();
        // Entries with a null phrase are skipped. The order follows the HashMap, not the entries'
        // sort order.
        Iterator phraseIterator = phrases.values().iterator();
        do {
            if (!phraseIterator.hasNext()) {
                break;
            }
            PhraseEntry nextEntry = (PhraseEntry) phraseIterator.next();
            if (nextEntry.getPhrase() != null) {
                result.add(nextEntry.getPhrase());
            }
        } while (true);

        return result;
    }

    void update(JPhrase phrase) {
        PhraseEntry phraseentry = (PhraseEntry) phrases.get(Integer.valueOf(phrase.getPhraseId()));
        if (phraseentry != null) {
            // Bumps the entry's sort order by one, for example 2 to 3. An unknown phrase id
            // changes nothing.
            phraseentry.setSortOrder(phraseentry.getSortOrder() + 1);
            changed = true;
        }
    }

    boolean contains(JPhrase phrase) {
        return phrases.get(Integer.valueOf(phrase.getPhraseId())) != null;
    }

    boolean hasChanges() {
        return changed;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void remove(JPhrase phrase) {
        PhraseEntry phraseentry = (PhraseEntry) phrases.get(Integer.valueOf(phrase.getPhraseId()));
        // An unknown phrase id leaves both the map and the changed flag as they were.
        if (phraseentry != null) {
            phrases.remove(Integer.valueOf(phraseentry.getPhraseId()));
            changed = true;
        }
    }

    void load(List entries) {
        loaded = true;
        // Entries with an existing phrase id replace the old ones. Nothing already in the map is
        // removed first.
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            PhraseEntry entry = null;
            entry = (PhraseEntry) iterator.next();
            phrases.put(Integer.valueOf(entry.getPhraseId()), entry);
        }
    }
}
