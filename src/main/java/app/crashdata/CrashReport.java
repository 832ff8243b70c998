package app.crashdata;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One stored crash or ANR report: the JSON written to its file. Newer reports sort first.
 */
public final class CrashReport implements Comparable<CrashReport> {
    private final File file;
    private final JSONObject data;

    private CrashReport(File file, JSONObject data) {
        this.file = file;
        this.data = data;
    }

    public long getTimestamp() {
        return data == null ? 0L : data.optLong("timestamp", 0L);
    }

    /**
     * A report is valid when its file could be read and it has a timestamp and a stack trace.
     */
    public boolean isValid() {
        return data != null && getTimestamp() > 0L && data.has("stack_trace");
    }

    @Override
    public int compareTo(CrashReport other) {
        return Long.compare(other.getTimestamp(), getTimestamp());
    }

    /**
     * An uploaded report is not kept.
     */
    public void markUploaded() {
        if (file != null && !file.delete()) {
            Log.w("CrashReport", "cannot delete " + file);
        }
    }

    @Override
    public String toString() {
        return data == null ? "" : data.toString();
    }

    public static final class Loader {
        private Loader() {
        }

        /**
         * Reads a report file; a file that cannot be read or parsed gives an invalid report.
         */
        public static CrashReport load(File file) {
            try (InputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                return new CrashReport(file, new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                return new CrashReport(file, null);
            }
        }
    }
}
