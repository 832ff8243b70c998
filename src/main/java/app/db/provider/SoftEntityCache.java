/*
 * Base cache that holds each value behind a SoftReference in a concurrent map, so the garbage
 * collector may reclaim cached objects while their keys stay.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.IEntityCache;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SoftEntityCache implements IEntityCache {
    private final Map entries = new ConcurrentHashMap();

    public void clearEntries() {
        entries.clear();
    }

    /**
     * Stays true after the value is collected, so getEntry may still return null for a contained
     * id.
     */
    public boolean containsEntry(Object id) {
        return entries.containsKey(id);
    }

    public Object getEntry(Object id) {
        SoftReference ref = (SoftReference) entries.get(id);
        return ref != null ? ref.get() : null;
    }

    protected SoftReference putEntry(Object id, Object value) {
        return (SoftReference) entries.put(id, new SoftReference(value));
    }

    public SoftReference removeEntry(Object id) {
        return (SoftReference) entries.remove(id);
    }
}
