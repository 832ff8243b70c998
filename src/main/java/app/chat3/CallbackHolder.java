/*
 * Holds one static callback behind a soft reference, which setCallback replaces on each call.
 */
package app.chat3;

import java.lang.ref.SoftReference;

public abstract class CallbackHolder {
    private static volatile SoftReference callbackRef = new SoftReference(null);

    public interface Callback2 {
    }

    public static void setCallback(Callback2 callback) {
        callbackRef = new SoftReference(callback);
    }
}
