/*
 * Process-wide static front for logging that forwards each call to one ILogWriter delegate
 * installed with setWriter. Until a delegate is set, or after it is set to null, messages are
 * dropped. logError also writes the throwable's message to the Android debug log whether or not a
 * delegate is set.
 */
package com.daltador.alive.common.log;

import android.util.Log;

public class LogWriter implements ILogWriter {

    private static final LogWriter instance = new LogWriter();

    private ILogWriter delegate;

    public static void setWriter(ILogWriter writer) {
        instance.setDelegate(writer);
    }

    public static void logErrorMessage(String message) {
        instance.error(message);
    }

    public static void logErrorIf(boolean condition, String message) {
        if (condition) {
            instance.error(message);
        }
    }

    public static void logDebugMessage(String message) {
        instance.debug(message);
    }

    public static void logErrorWithThrowable(String message, Throwable e) {
        instance.logWithThrowable(message, e);
    }

    /**
     * The Android log line is written even with no delegate, and the delegate then receives the
     * throwable with an empty message.
     */
    public static void logError(Throwable e) {
        Log.d("gift_debug", "ERROR=========>"+e.getMessage());
        instance.logThrowable(e);
    }

    private void setDelegate(ILogWriter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void logWithThrowable(String message, Throwable e) {
        // Read once into a local so that a concurrent setWriter(null) cannot null it between the
        // check and the call; debug and error do the same.
        ILogWriter delegate = this.delegate;
        if (delegate != null) {
            delegate.logWithThrowable(message, e);
        }
    }

    public void logThrowable(Throwable e) {
        logWithThrowable("", e);
    }

    @Override
    public void debug(String message) {
        ILogWriter delegate = this.delegate;
        if (delegate != null) {
            delegate.debug(message);
        }
    }

    @Override
    public void error(String message) {
        ILogWriter delegate = this.delegate;
        if (delegate != null) {
            delegate.error(message);
        }
    }
}
