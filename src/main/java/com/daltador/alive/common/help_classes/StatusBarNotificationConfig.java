package com.daltador.alive.common.help_classes;

/**
 * How message notifications look and sound: ring, vibration, small icon, LED colour and timing,
 * folding, the activity a tap opens and the accent colour. SaveGlobalHelper stores it.
 */
public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    public int notificationSmallIconId;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean notificationFolded = true;
    public Class<?> notificationEntrance;
    public int notificationColor;
}
