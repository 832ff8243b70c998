/*
 * Describes a directory by its parent and name, and creates it lazily. On the first call, getDir
 * builds the File, makes any missing directories, optionally drops a .nomedia marker, and caches
 * the result for later calls. createNoMediaFile writes the marker only into an existing directory
 * that lacks one, then asks the media scanner to scan it; any exception it hits is logged and
 * swallowed.
 */
package com.daltador.alive.common.authorize;

import android.content.Intent;
import android.net.Uri;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogWriter;

import java.io.File;

public class PathWrapper {

    private final File          parentDir;
    private final String        dirName;
    private final boolean       hideFromMedia;

    private File  cachedDir;

    public PathWrapper(File parentDir, String dirName, boolean hideFromMedia) {
        this.parentDir = parentDir;
        this.dirName = dirName;
        this.hideFromMedia = hideFromMedia;
    }

    public PathWrapper(String parentDir, String dirName, boolean hideFromMedia) {
        this(new File(parentDir), dirName, hideFromMedia);
    }

    public static void createNoMediaFile(File file) {
        try {
            if (file != null &&
                file.isDirectory() && file.exists()) {

                File noMedia = new File(file, ".nomedia");
                if (!noMedia.exists() && noMedia.createNewFile()) {
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(noMedia));
                    ContextHelper.getContext().sendBroadcast(scanIntent);
                }
            }
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    public File getDir() {
        // After the first call, the cached File is returned without checking that it still exists.
        if (cachedDir == null) {
            cachedDir = new File(this.parentDir, this.dirName);

            // mkdirs must run before the marker step, because createNoMediaFile does nothing
            // unless the directory already exists.
            if (!cachedDir.exists()) {
                cachedDir.mkdirs();
            }

            if (this.hideFromMedia) {
                createNoMediaFile(cachedDir);
            }
        }

        return cachedDir;
    }
}
