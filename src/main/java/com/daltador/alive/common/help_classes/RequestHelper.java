/*
 * Exposes three static request methods that each take a callback, and every body is empty, so a
 * call returns at once without touching the callback.
 */
package com.daltador.alive.common.help_classes;

public abstract class RequestHelper {

    public static void requestObject(final RequestCallback callback, Object object) {
    }

    public static void requestText(final RequestCallback callback, String uid) {
    }

    public static void requestData(final RequestCallback callback, Object data) {
    }

}
