package crashreport;

import shield.CrashShield;

/**
 * Puts the crash shield in front of the process's uncaught-exception handler: an uncaught
 * throwable is noted with the class it came from before the previous handler gets it.
 */
final class CrashShieldInstaller {
    private static boolean installed;

    private CrashShieldInstaller() {
    }

    static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            StackTraceElement[] trace = throwable.getStackTrace();
            CrashShield.logThrowable(throwable, trace.length > 0 ? trace[0].getClassName() : thread.getName());
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
