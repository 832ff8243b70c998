package com.daltador.alive.common.help_classes;

import java.io.File;

/**
 * File system helpers on paths.
 */
public final class FileHelper {

    private FileHelper() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** True when the path is a folder with at least one entry. */
    public static boolean hasFiles(String path) {
        if (path == null) return false;
        String[] names = new File(path).list();
        return names != null && names.length > 0;
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Deletes the folder with everything in it. */
    public static boolean deleteDir(String path) {
        return deleteRecursive(new File(path));
    }

    private static boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursive(child);
        }
        return !file.exists() || file.delete();
    }
}
