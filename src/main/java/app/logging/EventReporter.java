/*
 * Declares six callbacks for categorized events, durations, errors, staged progress, warnings and
 * info messages, each left to the implementer.
 */
package app.logging;

/**
 * Receives reported events.
 */
public interface EventReporter {

    void logEvent(String category, String action, long value);

    void logDuration(String operation, long durationMs);

    void logError(Exception error);

    void logProgress(String stage, int progress, long duration, long timestamp);

    void logWarning(String warning);

    void logInfo(String message);
}
