/*
 * Implements Logger2 by passing every call to FileLog's static methods, so all adapters share one
 * buffer. Constructing an adapter sets the FileLog tag, which clears the buffer when the tag
 * differs from the current one.
 */
package com.prirovel.mobile.verification;

import android.content.Context;

final class LogAdapter implements Logger2 {
    /**
     * A second adapter created with a different tag discards the lines buffered under the first.
     */
    LogAdapter(String tag) {
        FileLog.setTag(tag);
    }

    @Override
    public final void exportLogs(Context context) {
        FileLog.exportLogs(context);
    }

    @Override
    public final void debug(String tag, String message, Throwable e) {
        FileLog.debug(tag, message, e);
    }

    @Override
    public final void debug(String tag, String message) {
        FileLog.debug(tag, message);
    }

    @Override
    public final void warn(String tag, String message, Throwable e) {
        FileLog.warn(tag, message, e);
    }

    @Override
    public final void error(String tag, String message) {
        FileLog.error(tag, message);
    }

    @Override
    public final void error(String tag, String message, Throwable e) {
        FileLog.error(tag, message, e);
    }
}
