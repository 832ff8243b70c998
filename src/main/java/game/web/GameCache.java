/*
 * Keeps downloaded URL contents as files in a subdirectory of the app cache directory, each named
 * by a hash of its URL. init must run first so the directory exists. openCachedStream then serves
 * the saved file, or downloads it once and serves that.
 */
package game.web;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;

public class GameCache {
    private String cacheDirName = "game_cache";
    private int version = 0;
    private Context context = null;
    private java.io.File cacheDir = null;

    public GameCache() {
    }

    /**
     * Returns SHA-256 of the UTF-8 key as 64 lowercase hex characters, two per byte; for example,
     * byte 0x0a gives "0a". If the digest fails, it returns the key's decimal String hashCode
     * instead.
     */
    public static String hashKey(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(key.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for(byte b : hash) {
                builder.append(String.format("%02x", b));
            }
            return String.valueOf(builder);
        } catch (Exception ex) {
            return String.valueOf(key.hashCode());
        }
    }

    /**
     * The file's existence is the only cache check, so a saved file is served on every later call
     * for the same URL. A download is copied in 1 KB chunks, and then the saved file is reopened
     * for reading.
     */
    public InputStream openCachedStream(String url) {
        final String urlStr = url.toString();
        String key = hashKey(url);

        final File itemFile = new File(cacheDir, key);
        if (!itemFile.exists()) {
            Log.d("Save Cache : ", url);
            // download and cache
            try {
                URL downloadUrl = new URL(urlStr);
                InputStream in = downloadUrl.openStream();
                File cacheFile = new File(cacheDir, key);
                FileOutputStream out = new FileOutputStream(cacheFile);
                byte[] buf = new byte[1024];
                int r;
                while (-1 != (r=in.read(buf))) {
                    out.write(buf, 0, r);
                }
                out.close();
                in.close();

                return new FileInputStream(itemFile);
            } catch (Exception ex) {
                // Deletes any partial file so the next call downloads again instead of serving a
                // truncated copy; null tells the caller to fall back.
                itemFile.delete();
                return null;
            }
        }

        Log.d("Get Cache : ", url);
        try {
            return new FileInputStream(itemFile);
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Sets cacheDir, creating it if absent; openCachedStream builds every file path from it.
     */
    public void init(Context context) {
        this.context = context;

        cacheDir = new java.io.File(this.context.getCacheDir(), cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
            cacheDir.setWritable(true);
        }

    }
}
