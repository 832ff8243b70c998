/*
 * An enum-keyed store backed by a HashMap, so keys from different enum types can share one
 * instance. A callback fills the map on the first get, getAs or set. reset clears the reference,
 * so the next access runs the callback again.
 */
package com.daltador.alive.common.entities;

import java.util.HashMap;
import java.util.Map;

public class MembersHash extends Members {

    public interface IActionInit {

        void execute(Map<Enum, Object> fields);
    }

    private final IActionInit _init;
    private final Object _padLock = new Object();
    private volatile Map<Enum, Object> _fields;

    public MembersHash(IActionInit pInit) {
        _init = pInit;
        _fields = null;
    }

    /**
     * The map is assigned only after init has filled it, so readers see either null or the
     * filled map.
     */
    private void prepare() {
        synchronized (_padLock) {
            if (_fields == null) {
                Map<Enum, Object> fields = new HashMap<>();
                _init.execute(fields);
                _fields = fields;
            }
        }
    }

    public <T> T get(Enum key) {
        // The unlocked check avoids taking the lock once the map exists; prepare checks again
        // under the lock, so init runs once.
        if (_fields == null) {
            prepare();
        }

        // Unchecked cast to the caller's type; a mismatch surfaces as a ClassCastException where
        // the result is used.
        return (T) _fields.get(key);
    }

    public <T> T getAs(Class<T> type, Enum key) {
        if (_fields == null) {
            prepare();
        }

        return as(type, _fields.get(key));
    }

    public boolean isCreated() {
        synchronized (_padLock) {
            return (_fields != null);
        }
    }

    @Override
    public void reset() {
        // Only drops the reference; the next access refills a new map from the callback.
        _fields = null;
    }

    public <T> void set(Enum key, T value) {
        if (_fields == null) {
            prepare();
        }

        _fields.put(key, value);
    }
}
