package app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads SDK model files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * An absolute path is read from the file system, any other path from the app's assets.
     * Returns null when the file cannot be read.
     */
    public static byte[] readBytes(Context context, String path) {
        try (InputStream in = path.startsWith("/") ? new FileInputStream(new File(path)) : context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
