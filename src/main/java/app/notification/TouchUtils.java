package app.notification;

import android.os.Build;

/**
 * Runs before a notification channel is created.
 */
abstract class TouchUtils {

    /**
     * NotificationChannel exists only from API 26 (see NotificationChannelFactory), so creating a
     * channel on an older system is refused here with a clear message.
     */
    static void prepare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new IllegalStateException("Notification channels need API 26, this is API " + Build.VERSION.SDK_INT);
        }
    }
}
