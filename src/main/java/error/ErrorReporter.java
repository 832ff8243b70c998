package error;

import android.util.Log;

import java.io.File;

import app.crashdata.CrashFiles;

/**
 * Stand-in for the error-report upload: there is no report server, so pending error reports are
 * only counted and logged, and stay on the device.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void reportPendingErrors() {
        File[] files = CrashFiles.listFiles();
        if (files.length > 0) {
            Log.i("ErrorReporter", files.length + " error reports kept, no report server");
        }
    }
}
