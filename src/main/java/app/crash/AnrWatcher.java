package app.crash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the ANR watcher: a daemon thread posts a tick to the main thread every five
 * seconds and logs when the previous tick has not run by then.
 */
final class AnrWatcher {
    private static final long INTERVAL_MS = 5000L;
    private static Thread thread;

    private AnrWatcher() {
    }

    static synchronized void start() {
        if (thread != null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        thread = new Thread(() -> {
            final AtomicBoolean ticked = new AtomicBoolean(true);
            while (!Thread.currentThread().isInterrupted()) {
                if (!ticked.get()) {
                    Log.w("AnrWatcher", "main thread blocked for " + INTERVAL_MS + " ms");
                }
                ticked.set(false);
                main.post(() -> ticked.set(true));
                try {
                    Thread.sleep(INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "AnrWatcher");
        thread.setDaemon(true);
        thread.start();
    }
}
