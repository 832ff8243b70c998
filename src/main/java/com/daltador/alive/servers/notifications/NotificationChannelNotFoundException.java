package com.daltador.alive.servers.notifications;

/**
 * No notification channel handles the type of the notification asked for.
 */
public class NotificationChannelNotFoundException extends Exception {
}
