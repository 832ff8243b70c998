/*
 * Provides one shared BaseDownloadHelper whose files go to the gift-video directory from
 * AppDirUtils, created on demand.
 */
package app.download;

import com.daltador.alive.utils.AppDirUtils;

import java.io.File;

public class GiftVideoDownloadHelper extends BaseDownloadHelper {
    private static GiftVideoDownloadHelper instance;
    private File directory;

    public static GiftVideoDownloadHelper getInstance() {
        if (instance == null) {
            synchronized (GiftVideoDownloadHelper.class) {
                if (instance == null) {
                    instance = new GiftVideoDownloadHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public File getDirectory() {
        // The path is resolved once, but the directory is recreated on any call where it has been
        // deleted.
        if (directory == null) {
            directory = new File(AppDirUtils.getGiftVideo());
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }


}
