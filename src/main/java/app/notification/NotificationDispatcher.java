package app.notification;

/**
 * Posts, cancels or previews the notifications described by a NotificationParams.
 */
public interface NotificationDispatcher {
    void cancelAll();

    void cancelNotifications(NotificationParams notificationParams);

    NotificationResult firstNotification(NotificationParams notificationParams);

    void showNotifications(NotificationParams notificationParams);

    /**
     * Builds the first notification of the params without posting it; see firstNotification.
     */
    default NotificationResult createNotification(NotificationParams notificationParams) {
        return firstNotification(notificationParams);
    }

    default void show(NotificationParams notificationParams) {
        showNotifications(notificationParams);
    }

    /**
     * A deletion carries a count of 0; the channel then rebuilds or resets what is shown.
     */
    default void notifyDeleted(NotificationParams notificationParams) {
        showNotifications(notificationParams);
    }

    /**
     * Removes every notification of the app, as when the session ends.
     */
    default void release() {
        cancelAll();
    }
}
