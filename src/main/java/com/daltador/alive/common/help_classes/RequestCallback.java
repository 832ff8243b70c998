package com.daltador.alive.common.help_classes;

/**
 * request the callback
 */
public interface RequestCallback<T> {
    /**
     * Failure arrives either as an error object or as a numeric code. A caller overrides only the
     * callbacks it cares about; the others do nothing.
     */
    default void onFailure(Object error) {
    }

    default void onErrorCode(int code) {
    }

    default void onMessage(String message) {
    }

    default void onSuccess(T message) {
    }
}
