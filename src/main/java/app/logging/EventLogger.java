/*
 * All three static methods have empty bodies, so the reporter, exception, timing and message
 * passed in are ignored.
 */
package app.logging;

/**
 * No-op handlers that take an {@link EventReporter}.
 */
public abstract class EventLogger {

    public static void reportError(EventReporter reporter, Exception e) {
    }

    public static void reportTiming(EventReporter reporter, String operationName, long durationMs) {
    }

    public static void reportMessage(EventReporter reporter, String message) {
    }

}
