package app.notification;

/**
 * Posts, cancels or previews the notifications described by a NotificationParams.
 */
public interface NotificationDispatcher {
    void cancelAll();

    void cancelNotifications(NotificationParams notificationParams);

    NotificationResult firstNotification(NotificationParams notificationParams);

    void showNotifications(NotificationParams notificationParams);
}
