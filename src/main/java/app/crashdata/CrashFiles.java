package app.crashdata;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.io.File;

import org.json.JSONArray;

import app.core.UploadResponse;

/**
 * Stand-in for the crash-report store and its upload service. Reports are files under the app's
 * cache folder "crash_reports"; there is no report server, so every upload answers with an error
 * and the reports stay on the device.
 */
public final class CrashFiles {

    public interface UploadCallback {
        void onResponse(UploadResponse response);
    }

    private CrashFiles() {
    }

    public static File getDirectory() {
        return new File(ContextHelper.getContext().getCacheDir(), "crash_reports");
    }

    public static File[] listFiles() {
        File[] files = getDirectory().listFiles();
        return files == null ? new File[0] : files;
    }

    public static void upload(String kind, JSONArray reports, UploadCallback callback) {
        callback.onResponse(new UploadResponse(null, "no report server for " + kind));
    }
}
