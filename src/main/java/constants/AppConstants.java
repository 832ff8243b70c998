package constants;

/**
 * Defaults of the app settings.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /** The push group the device is in; 0 is the default group. */
    public static final class PushGroup {
        public static final int DEFAULT_ID = 0;

        private PushGroup() {
        }
    }

    /** How pushes are shown. */
    public enum PushType {
        NORMAL(0);

        public final int value;

        PushType(int value) {
            this.value = value;
        }
    }
}
