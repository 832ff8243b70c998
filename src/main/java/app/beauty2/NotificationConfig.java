package app.beauty2;

/**
 * Per-notification settings (sound, vibration, lights) that override the channel's defaults;
 * a notification without one keeps the channel's.
 */
public class NotificationConfig {
}
