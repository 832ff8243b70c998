package com.daltador.alive.common.help_classes;

/**
 * request the callback
 */
public interface RequestCallback {
    /**
     * Failure arrives either as an error object or as a numeric code.
     */
    void onFailure(Object error);
    void onErrorCode(int code);
    void onMessage(String message);
    void onSuccess(Object message);
}
