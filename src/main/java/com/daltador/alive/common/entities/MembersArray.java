/*
 * Stores values keyed by an enum in an array indexed by ordinal, which a callback creates and
 * fills on first access. Double-checked locking on a volatile field builds the array once, even
 * under concurrent access. reset drops the array, so the next access rebuilds it through the
 * callback.
 */
package com.daltador.alive.common.entities;

/**
 * Набор полей с единоразовой инициализацией
 */
public class MembersArray<T extends Enum> extends Members {

    private final int _size;
    private volatile MembersArray<T>.Fields _fields;
    private final IActionInit<T> _init;

    public MembersArray(Class<T> pEnum, IActionInit<T> pInit) {
        // The slot count equals the enum's constant count, so every ordinal has a slot; an enum of
        // three constants gives slots 0 to 2.
        _size = pEnum.getEnumConstants().length;
        _init = pInit;
    }

    private Fields getFields() {
        if (_fields == null) {
            synchronized (this) {
                if (_fields == null) {
                    Fields t = new Fields(_size);
                    _init.execute(t);
                    // Published only after init has filled it, so other threads see either null or
                    // the filled array.
                    _fields = t;
                }
            }
        }

        return _fields;
    }

    public <V> V getAs(Class<V> type, T key) {
        // Reading any key triggers creation, so the init callback runs even for a lookup.
        return as(type, getFields().get(key));
    }

    public <V> V getCast(T key) {
        return (V) getFields().get(key);
    }

    public synchronized Boolean isCreated() {
        return (_fields != null);
    }

    public void put(T key, Object value) {
        getFields().put(key, value);
    }

    @Override
    public synchronized void reset() {
        _fields = null;
    }

    public interface IActionInit<T extends Enum> {

        void execute(MembersArray<T>.Fields fields);
    }

    public class Fields {
        public final Object[] Items;

        public Fields(int size) {
            Items = (new Object[size]);
        }

        private Object get(T key) {
            return Items[key.ordinal()];
        }

        public void put(T key, Object value) {
            Items[key.ordinal()] = value;
        }
    }
}
