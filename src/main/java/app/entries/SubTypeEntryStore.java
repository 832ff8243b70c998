package app.entries;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.ErrorLogger;

import app.common.AppDateFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class responsible for storing one entry for each sub type ( categories
 * of notifications).
 */
public class SubTypeEntryStore extends CountTracker {
    private Map<Integer, ChatEntry> entriesBySubType = new HashMap<Integer, ChatEntry>();

    private void clearAll() {
        reset();
        entriesBySubType.clear();
    }


    /**
     * An entry is outdated when its max date is strictly earlier than the client date; a stored
     * noon against a client one o'clock gives true. Without a client date nothing is outdated,
     * while a missing max date or an unparsable date counts as outdated.
     */
    private static boolean isOutdated(String maxDateString, String clientDateString) {
        if (StringHelper.isNullOrEmpty(clientDateString)) return false;
        if (StringHelper.isNullOrEmpty(maxDateString)) return true;
        try {
            final Date incomingDate = AppDateFormatter.parseDateTime(clientDateString);
            final Date outgoingDate = AppDateFormatter.parseDateTime(maxDateString);
            return outgoingDate.getTime() < incomingDate.getTime();
        } catch (Exception e) {
            ErrorLogger.error(e);
            return true;
        }
    }

    /**
     * Stores an entry according to its sub-type
     *
     * @param entry the entry to store.
     */
    public void putEntry(ChatEntry entry) {
        // Replaces any entry of the same sub type and does not touch the total; setEntries adds
        // the counts itself.
        entriesBySubType.put(entry.getSubType(), entry);
    }

    /**
     * Sets the entries according to the given sequence of items.
     * @param entries the entries to set.
     */
    public void setEntries(Collection<ChatEntry> entries) {
        clearAll();
        for (ChatEntry entry : entries) {
            putEntry(entry);
            add(entry.getCount());
        }
    }

    public boolean isEmpty() { return entriesBySubType.isEmpty() ; }


    public List<ChatEntry> takeEntry(int subType, String clientDate) {
           return takeEntryChecked(subType,clientDate, false);
    }

    /**
     * Removes the sub type entry if any exist for the given type.
     *
     * @param subType the sub type for the entry
     * @param clientDate the date compared with the max date of the entry
     * @param force removes the entry without comparing the dates
     * @return a list holding the removed entry or null if none was removed.
     */
    List<ChatEntry> takeEntryChecked(int subType, String clientDate, boolean force) {
        // Without force the entry is only removed when isOutdated holds for its meta max date and
        // the client date.
        if( entriesBySubType.isEmpty()) return null ;
        ChatEntry outgoing = entriesBySubType.get(subType);
        if (outgoing == null) return null;
        if (!force && !isOutdated(outgoing.getMeta().getMaxDate(), clientDate)) return null;

        ChatEntry tmp = entriesBySubType.remove(subType);
        List<ChatEntry> tmpList = new ArrayList<ChatEntry>() ;
        tmpList.add(tmp) ;
        // Lowers the total by the removed entry's count, never below zero.
        subtract(tmp.getCount());
        return tmpList ;
    }

    /**
     * Adds the count of the stored entry with the same sub type to the
     * given entry and updates the total count.
     *
     * @param entry the entry  to merge.
     * @return the existing entry or null if none was merged.
     */
    public ChatEntry mergeEntry(ChatEntry entry) {
        // Example: a total of 5, a stored count of 3 and an incoming count of 2 give a total of 2
        // after subtract, an incoming count of 5, then a total of 7. Only the count and total
        // change; the map keeps the stored entry.
        ChatEntry existing = entriesBySubType.get(entry.getSubType());
        if( existing != null ) {
            subtract(existing.getCount());
            entry.setCount( entry.getCount() + existing.getCount());
            add(entry.getCount());
        }
        return existing ;
    }

}
