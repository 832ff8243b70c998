package app.core;

/**
 * Switch for the upload of stored crash reports; off unless turned on.
 */
public final class CoreSettings {
    private static volatile boolean enabled;

    private CoreSettings() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
