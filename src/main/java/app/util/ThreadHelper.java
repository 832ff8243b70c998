package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work to the main thread.
 */
public final class ThreadHelper {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
    }

    /**
     * Always posts, even on the main thread, so the task runs after the caller returns.
     */
    public static void post(Runnable task) {
        mainHandler.post(task);
    }
}
