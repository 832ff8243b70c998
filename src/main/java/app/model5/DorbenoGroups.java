/*
 * Keeps a DorbenoGroup per dorbeno id in a SparseArray and routes each phrase edit to the group of
 * that phrase's dorbeno. hasChanges and getChangedPhrases scan every group's changed flag, and
 * clearChanges resets all of them at once. loadGroup fills a group from loaded PhraseData,
 * creating and registering one when none is given.
 */
package app.model5;

import android.util.SparseArray;

import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.servers.dorbeno.DorbenoArgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dorbeno.PhraseData;

/**
 * One DorbenoGroup per dorbeno id. add, update and remove create a group on first use.
 */
class DorbenoGroups {
    private SparseArray dorbenoGroups = new SparseArray();

    private DorbenoGroup getOrCreateGroup(JPhrase phrase) {
        DorbenoGroup group = (DorbenoGroup) dorbenoGroups.get(phrase.getDorbenoId());
        if (group == null) {
            group = new DorbenoGroup();
            dorbenoGroups.put(phrase.getDorbenoId(), group);
        }
        return group;
    }

    public void add(JPhrase phrase) {
        getOrCreateGroup(phrase).add(phrase);
    }

    public void clear() {
        // Empties every group but keeps them registered, so their ids stay in the SparseArray.
        for (int i = 0; i < dorbenoGroups.size(); i++)
            ((DorbenoGroup) dorbenoGroups.valueAt(i)).clear();
    }

    void clearChanges() {
        for (int i = 0; i < dorbenoGroups.size(); i++)
            ((DorbenoGroup) dorbenoGroups.valueAt(i)).clearChanged();
    }

    /**
     * Maps each changed dorbeno id to a new list of that group's entries. The entries
     * themselves are shared with the group, not copied.
     */
    Map getChangedPhrases() {
        Map map = new HashMap();
        for (int i = 0; i < dorbenoGroups.size(); i++) {
            int dorbenoId = dorbenoGroups.keyAt(i);
            DorbenoGroup group = (DorbenoGroup) dorbenoGroups.get(dorbenoId);
            if (group.hasChanges())
                map.put(Integer.valueOf(dorbenoId), new ArrayList<>(group.getPhrases().values()));
        }

        return map;
    }

    DorbenoGroup getGroup(DorbenoArgs args) {
        // Null when no group exists for the id in args.
        return (DorbenoGroup) dorbenoGroups.get(args.getId());
    }

    boolean hasChanges() {
        for (int i = 0; i < dorbenoGroups.size(); i++) {
            int dorbenoId = dorbenoGroups.keyAt(i);
            if (((DorbenoGroup) dorbenoGroups.get(dorbenoId)).hasChanges())
                return true;
        }

        return false;
    }

    void update(JPhrase phrase) {
        getOrCreateGroup(phrase).update(phrase);
    }

    boolean contains(JPhrase phrase) {
        // Unlike add, update and remove, this check never creates a group.
        DorbenoGroup group = (DorbenoGroup) dorbenoGroups.get(phrase.getDorbenoId());
        return group != null && group.contains(phrase);
    }

    public void remove(JPhrase phrase) {
        getOrCreateGroup(phrase).remove(phrase);
    }

    DorbenoGroup loadGroup(DorbenoGroup old, DorbenoArgs args, PhraseData data) {
        // A non-null old is loaded as it is and is not stored again. A null one is replaced by a
        // new group stored under the id in args.
        DorbenoGroup result = old;
        if (result == null) {
            result = new DorbenoGroup();
            dorbenoGroups.put(args.getId(), result);
        }
        // data.extras must hold PhraseEntry objects, because DorbenoGroup.load casts each element.
        result.load(data.extras);
        return result;
    }

}
