/*
 * Immutable holder pairing a builder's notification id, in the type field, with an optional
 * Notification and optional text; absent parts stay null. Builders use the id-only form for
 * placeholder results.
 */
package app.notification;

import android.app.Notification;

@SuppressWarnings("ConstantConditions")
public class NotificationResult {
    /**
     * Holds the value of the builder's getNotificationId, for example 101 or 1001.
     */
    private final int type;
    private final String text;
    private final Notification notification;

    NotificationResult(int type) {
        this(null, type, null);
    }

    public int getType() {
        return type;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getText() {
        return text;
    }

    NotificationResult(String text, int type) {
        this(null, type, text);
    }

    NotificationResult(Notification notification, int type) {
        this(notification, type, null);
    }

    NotificationResult(Notification notification, int type, String text) {
        this.notification = notification;
        this.type = type;
        this.text = text;
    }
}
