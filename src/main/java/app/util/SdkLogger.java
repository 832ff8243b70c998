package app.util;

import android.util.Log;

/**
 * Log of the beauty SDK wrapper. Messages below the level set through Companion are dropped.
 */
public final class SdkLogger {

    /**
     * The native engine gets the ordinal of a level, so the order matters.
     */
    public enum LogLevel {
        VERBOSE, DEBUG, INFO, WARN, ERROR, OFF
    }

    public static final Companion Companion = new Companion();

    private static volatile LogLevel logLevel = LogLevel.WARN;

    private SdkLogger() {
    }

    public static void error(String tag, String message) {
        if (logLevel.ordinal() <= LogLevel.ERROR.ordinal()) {
            Log.e(tag, message);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public void setLogLevel(LogLevel level) {
            logLevel = level;
        }
    }
}
