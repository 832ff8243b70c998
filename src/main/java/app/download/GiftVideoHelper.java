/*
 * Provides one shared BaseVideoDownloadHelper that writes to the same AppDirUtils gift-video
 * directory as GiftVideoDownloadHelper but keeps its own callbacks and pending list.
 */
package app.download;

import com.daltador.alive.utils.AppDirUtils;

import java.io.File;

public class GiftVideoHelper extends BaseVideoDownloadHelper {
    private static GiftVideoHelper instance;
    private File directory;

    public static GiftVideoHelper getInstance() {
        if (instance == null) {
            synchronized (GiftVideoHelper.class) {
                if (instance == null) {
                    instance = new GiftVideoHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public File getDirectory() {
        // Resolved once; mkdirs runs on each call where the directory is missing.
        if (directory == null) {
            directory = new File(AppDirUtils.getGiftVideo());
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
