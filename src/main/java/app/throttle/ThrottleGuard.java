package app.throttle;

/**
 * Reports whether a call comes within 500 ms of the last call that was let through.
 */
public abstract class ThrottleGuard {
    private static long lastCallTime;

    public static boolean isThrottled() {
        synchronized (ThrottleGuard.class) {
            final long timeNow = System.currentTimeMillis();
            // Blocked calls leave lastCallTime alone. Calls at 1000, 1300 and 1600 ms: the first
            // and third pass, the second is blocked.
            if (timeNow - lastCallTime < 500) {
                // call has happened too soon since last one, block this one completely
                return true;
            } else {
                // this call comes quite a bit after last one, let it through
                lastCallTime = timeNow;
                return false;
            }
        }

    }
}
