/*
 * ArrayMap that memoizes hashCode, computing it on first request and clearing the cache in each
 * overridden mutator. A cached value of 0 means not yet computed, so a map whose real hash is 0
 * recomputes it on every call.
 */
package io;

public final class HashCachingMap extends androidx.collection.ArrayMap {
    
    private int cachedHashCode;

    @Override
    public void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public void putAll(androidx.collection.SimpleArrayMap from) {
        this.cachedHashCode = 0;
        super.putAll(from);
    }

    @Override
    public Object removeAt(int index) {
        this.cachedHashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public Object setValueAt(int index, Object value) {
        this.cachedHashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public Object put(Object k, Object v) {
        this.cachedHashCode = 0;
        return super.put(k, v);
    }
}
