/*
 * Static facade that forwards each log call to the single LogListener given to setLogger, so
 * setLogger must run before any log call. Warnings go to error with a null throwable.
 */
package app.network;

import core.LogListener;

public abstract class AppLog {

	private static LogListener logger;

	public static void logDebug(String message) {
		logger.debug(message);
	}

	public static void logWarning(String message) {
		logger.error(message, null);
	}

	public static void logError(String message, Throwable throwable) {
		logger.error(message, throwable);
	}

	public static void logException(Throwable throwable) {
		logger.exception(throwable);
	}

	public static void logFatal(Throwable throwable) {
		logger.fatal(throwable);
	}

	public static void setLogger(LogListener listener) {
		logger = listener;
	}
}
