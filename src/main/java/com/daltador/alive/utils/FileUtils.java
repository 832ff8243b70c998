/*
 * Thin wrappers over java.io.File that check whether a path exists and create a directory tree.
 */
package com.daltador.alive.utils;

import android.text.TextUtils;

import java.io.File;

public abstract class FileUtils {

    private static final String[] unsafePrefixes = {
            "../", "~/"
    };

    /**
     * Returns true when the path already exists, even as a regular file. Otherwise it returns the
     * result of mkdirs, which also creates missing parents.
     */
    public static boolean createDirectory(String dir) {

        if (!fileExists(dir)) {

            return new File(dir).mkdirs();

        }
        return true;
    }

    public static boolean fileExists(String file) {

        // A null or empty path reports false without touching the file system.
        if (TextUtils.isEmpty(file))
            return false;

        return new File(file).exists();

    }


}
