/*
 * Wraps a list of items and offers iteration, size, copies and lookup by string key. Subclasses
 * choose the key in buildIndex. The map is built on the first getByKey and kept, so items added to
 * the list later are not found by key.
 */
package app.catalog2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

abstract class KeyedList<T> implements Iterable<T> {
    private final List<T> items;
    private Map<String, T> cache = null;

    protected abstract Map<String, T> buildIndex();

    KeyedList(List list) {
        this.items = list;
    }

    @Override
    public Iterator<T> iterator() {
        return this.items.iterator();
    }

    public List<T> copyItems() {
        return new ArrayList<>(this.items);
    }

    public int size() {
        return this.items.size();
    }

    /**
     * Returns null when no item has the key.
     */
    public T getByKey(String key) {
        return getIndex().get(key);
    }

    // Builds the key index lazily on first lookup
    protected Map<String, T> getIndex() {
        if (this.cache == null) {
            this.cache = buildIndex();
        }
        return this.cache;
    }

    public boolean isEmpty() {
        List list = this.items;
        return list == null || list.size() == 0;
    }
}
