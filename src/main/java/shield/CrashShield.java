package shield;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the crash-shield service: once started, a class whose guarded code has thrown is
 * remembered, and its guarded entry points are skipped from then on.
 */
public final class CrashShield {
    private static final String TAG = "CrashShield";
    private static final Set<Object> crashed = Collections.synchronizedSet(new HashSet<>());
    private static volatile boolean started;

    private CrashShield() {
    }

    public static void start() {
        started = true;
    }

    public static boolean isShielded(Object owner) {
        return started && crashed.contains(owner);
    }

    public static void logThrowable(Throwable throwable, Object owner) {
        if (started) {
            crashed.add(owner);
        }
        Log.w(TAG, String.valueOf(owner), throwable);
    }
}
