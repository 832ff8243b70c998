/*
 * Keeps item lists in a concurrent map under arbitrary keys and offers reads, removal by id and
 * copied prefixes, matching items by getSortKey(). removeById stores an edited copy in place of
 * the old list, while put appends to the stored list itself. A list already handed out by getList
 * therefore keeps seeing later puts until a removal replaces it.
 */
package feed;

import app.api.Session;
import app.model2.ISortableItem;
import task.TaskBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractCache extends TaskBase {

    /**
     * A ConcurrentHashMap, so a null key or list throws NullPointerException.
     */
    private final Map itemsByKey = new ConcurrentHashMap();

    AbstractCache(Session host) {
        super(host);
    }

    protected List readList(Object key) {
        return (List) itemsByKey.get(key);
    }

    public List getList(Object key) {
        return readList(key);
    }

    protected List keys() {
        return new ArrayList(itemsByKey.keySet());
    }

    void putList(Object key, List items) {
        itemsByKey.put(key, items);
    }

    /**
     * Copy on remove: with [a, b, c] and id b, index 1 is found, [a, c] is stored and b is
     * returned. An unknown key or id returns null and stores nothing, and only the first match is
     * removed.
     */
    public ISortableItem removeById(Object key, String id) {
        List list = readList(key);
        if (list == null) return null;

        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (((ISortableItem) list.get(i)).getSortKey().equals(id)) {
                index = i;
                break;
            }
        }

        ISortableItem removed = null;
        if (index >= 0) {
            List mutable = new ArrayList(list);
            removed = (ISortableItem) mutable.remove(index);
            putList(key, mutable);
        }
        return removed;
    }

    public void invalidate(String id) {
        for (Object key : keys()) {
            removeById(key, id);
        }
    }

    public void clearList(Object key) {
        putList(key, new ArrayList());
    }

    public void put(Object key, List items) {
        List list = readList(key);
        if (list == null) {
            list = new ArrayList();
            putList(key, list);
        }
        list.addAll(items);
    }

    public ISortableItem getFirst(Object key) {
        List list = readList(key);
        if (list == null || list.isEmpty()) return null;
        return (ISortableItem) list.get(0);
    }

    public ISortableItem getLast(Object key) {
        List list = readList(key);
        if (list == null || list.isEmpty()) return null;
        return (ISortableItem) list.get(list.size() - 1);
    }

    /** A copy of the list stored under the key, or null when there is none. */
    public List getAll(Object key) {
        List list = readList(key);
        return list == null ? null : new ArrayList(list);
    }

    /** Removes the item with this id from every list, as {@link #invalidate} does. */
    public void clearItem(String id) {
        invalidate(id);
    }

    /**
     * Returns a new list in every case; a limit of 0 gives an empty list, and a negative limit
     * makes subList throw.
     */
    public List getFirstN(Object key, int limit) {
        List list = readList(key);
        if (list == null) return new ArrayList();
        if (limit >= list.size()) return new ArrayList(list);
        return new ArrayList(list.subList(0, limit));
    }
}
