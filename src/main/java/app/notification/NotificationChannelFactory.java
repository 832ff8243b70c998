/*
 * Single static helper that wraps the NotificationChannel constructor with the given id, display
 * name and importance.
 */
package app.notification;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {
    public static NotificationChannel createChannel(String aId, CharSequence aName, int aImportance) {
        return new NotificationChannel(aId, aName, aImportance);
    }
}
