package com.daltador.alive.help_classes;

/**
 * The name most callers use for ErrorLogger: every static log call of ErrorLogger reaches its
 * single instance through this name as well. ErrorLogger.init must be called before the first
 * log call.
 */
public class LogHelper extends ErrorLogger {

    public static void logException(Throwable ex) {
        error(ex);
    }

    public static void warn(Throwable ex) {
        error("", ex);
    }
}
