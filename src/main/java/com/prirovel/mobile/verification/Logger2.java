package com.prirovel.mobile.verification;

import android.content.Context;

/**
 * The log of one verification run, as the SDK classes write to it. LogAdapter keeps it in FileLog.
 */
interface Logger2 {

    void exportLogs(Context context);

    void debug(String tag, String message);

    void debug(String tag, String message, Throwable e);

    void warn(String tag, String message, Throwable e);

    void error(String tag, String message);

    void error(String tag, String message, Throwable e);
}
