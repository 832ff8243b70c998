package app.entries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Queue that splits entries into plain entries, entries keyed by their dependency key
 * and decorator message entries, while keeping their total count.
 */
public class EntryQueue extends CountTracker {

    private List<ChatEntry> entries = new ArrayList<ChatEntry>() ;
    private Map<String,ChatEntry> keyedEntries= new HashMap<String,ChatEntry>() ;
    private List<ChatEntry> decoratorEntries = new LinkedList<>() ;

     /**
     * Adds an entry to the sections responsible for them.
     * @param entry
     */
    private void addEntry(ChatEntry entry) {
        if( entry.isDecorator()) {
            if( entry.isDecoratorMessage()) {
                decoratorEntries.add(entry) ;
            }else {
                // Keyed entries are stored by dependency key, so a later entry with the same key
                // replaces the earlier one in the map.
                keyedEntries.put(entry.getDependencyKey(), entry) ;
            }
        } else {
            entries.add(entry) ;
        }
    }

    private void clearAll() {
        reset();
        entries.clear();
        decoratorEntries.clear() ;
        keyedEntries.clear() ;
    }


    /**
     * Returns null rather than an empty list when nothing is queued. The copy is taken before
     * clearing so the returned list keeps the entries.
     */
    private List<ChatEntry> drainList( List<ChatEntry> list) {
        if( list.isEmpty()) return null ;
        for( ChatEntry entry : list ) {
            subtract(entry.getCount());
        }
        List<ChatEntry> tmp = new ArrayList<>(list) ;
        list.clear();
        return tmp ;

    }

    /**
     * Sets the entries for this instance.
     * @param entries the entries to accept.
     */
    public void setEntries(Collection<ChatEntry> entries) {
        // Starts from a zero total, so the counts added below are exactly those of the given
        // entries.
        clearAll();
        for (ChatEntry entry : entries) {
            addEntry(entry);
            add(entry.getCount());
        }
    }

    public boolean isEmpty() { return entries.isEmpty() && keyedEntries.isEmpty() && decoratorEntries.isEmpty() ; }


    /**
     * Removes the decorator entries and returns them to the caller.
     * @return null if either no entry existed or list of values otherwise.
     */
    public  List<ChatEntry> drainDecorators() {
        return drainList( decoratorEntries) ;
    }

    /**
     * Removes a value stored under the given key and return it if any otherwise
     * returns null.
     * @param key the key to use when searching for the entry.
     * @return the removed entry or null if none found.
     */
    public ChatEntry removeByKey(String key) {
        ChatEntry tmp = keyedEntries.remove(key) ;
        // The total only drops when an entry was actually removed.
        if( tmp != null ) {
            subtract(tmp.getCount());
        }
        return tmp ;
    }
    /**
     * Removes all keyed values of this queue and returns them.
     *
     * @return null if there was no keyed values or a list of all keyed values
     *         obtained.
     */
    public List<ChatEntry> drainKeyed() {
        // Entries are copied out of the values view before clearing, since clearing the map
        // empties that view.
        if( keyedEntries.isEmpty()) return null ;
        List<ChatEntry> tmp = new ArrayList<>() ;
        for( ChatEntry entry: keyedEntries.values()) {
            tmp.add(entry) ;
            subtract(entry.getCount());
        }

        keyedEntries.clear();
        return tmp ;
    }

    /**
     * Removes all unkeyed values and returns them to the caller.
     * @return null if there was no unkeyed value or a list of the removed values.
     */
    public List<ChatEntry> drainEntries() { return drainList( entries); }




}
