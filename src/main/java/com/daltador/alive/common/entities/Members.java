package com.daltador.alive.common.entities;

/**
 * Base of the lazily built member tables (MembersArray, MembersHash): reset drops the built
 * values so the next read builds them again.
 */
public abstract class Members {

    public abstract void reset();

    /** The value as the type, or null when it is null or of another type. */
    protected static <V> V as(Class<V> type, Object value) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
