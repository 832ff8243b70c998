package threads;

import android.util.Log;

/**
 * Stand-in for the thread checker: once started, checkMainThread logs calls made off the main
 * thread.
 */
public final class ThreadChecker {
    private static volatile boolean started;

    private ThreadChecker() {
    }

    public static void start() {
        started = true;
    }

    public static void checkMainThread(String what) {
        if (started && android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            Log.w("ThreadChecker", what + " called off the main thread");
        }
    }
}
