/*
 * Immutable carrier that pairs a string key with an arbitrary payload; with no setters, the
 * constructor used fixes both values for the object's lifetime.
 */
package com.daltador.alive.common.entities.event;

public class ApolloSyncEvent {
    private String key;
    private Object data;

    public ApolloSyncEvent() {
    }

    public Object getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    /**
     * Key-only form: data stays null, so any reader of getData must allow for a missing payload.
     */
    public ApolloSyncEvent(String key) {
        this.key = key;
    }

    public ApolloSyncEvent(String key, Object data) {
        this.key = key;
        this.data = data;
    }
}
