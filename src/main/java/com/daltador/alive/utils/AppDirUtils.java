/*
 * Resolves app storage directories, creating subfolders on demand, and turns byte or string data
 * into lowercase MD5 hex. Directory paths come from the app controller's cache or files directory,
 * and a subfolder path is returned only when the folder exists or was created.
 */
package com.daltador.alive.utils;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.daltador.alive.help_classes.ProgramControllerHelper;

import java.io.File;
import java.security.MessageDigest;

@Keep
public class AppDirUtils {


    public static final String SYSTEM_SEPARATOR = System.getProperty("file.separator");

    private static final String DIR_HOME = "room";
    private static final String GIFT_VIDEO = "gift_video";

    /**
     * Read once at class load, so later storage changes are not reflected.
     */
    private static final String PATH_EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static String getExternalPath() {
        return PATH_EXTERNAL_ROOT + SYSTEM_SEPARATOR + DIR_HOME;
    }


    public static String getGiftVideo() {
        return getThirdDirPath(getHomePath(), GIFT_VIDEO);
    }

    /**
     * Passes false, so it always resolves to the internal files directory.
     */
    public static String getHomePath() {
        return getHomePath(false);
    }

    /**
     * Uses the external cache dir only when useCacheDir is true and storage is mounted or not
     * removable; in every other case the internal files dir. Any exception, or a null directory,
     * yields an empty string.
     */
    private static String getExternalFilesDir(boolean useCacheDir) {
        File file = null;
        String state = Environment.getExternalStorageState();
        if ((Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable())
                && useCacheDir) {//优先使用外部私有目录 如果外部存储空间被移除 则优先使用内部私有目录 不用再申请权限
            try {
                file = ProgramControllerHelper.getController().getExternalCacheDir();
            } catch (Exception e) {
            }
        } else {
            try {//内部私有目录
                file = ProgramControllerHelper.getController().getFilesDir();
            } catch (Exception e) {
            }
        }
        String path = "";

        if (file != null) {
            path = file.getAbsolutePath(); //返回当前的完整文件夹路径
        }
        return path;
    }

    public static String getHomePath(boolean sdCard) {
        String savePath = "";
        savePath += getExternalFilesDir(sdCard);
        return savePath;
    }


    public static String getMD5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            return getString(digest.digest());
        } catch (Exception ex) {
            return "";
        }
    }

    private static String getString(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();

            // Each byte becomes two lowercase hex digits: -1 is shifted to 255 and gives ff, 10
            // gives a padded 0a, so an MD5 digest yields 32 characters.
            for (int i = 0; i < bytes.length; ++i) {
                int value = bytes[i];
                if (value < 0) {
                    value += 256;
                }

                if (value < 16) {
                    hex.append("0");
                }

                hex.append(Integer.toHexString(value));
            }

            return hex.toString();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Null or empty input returns an empty string without hashing; other text is hashed in the
     * platform default charset.
     */
    public static String getMD5(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return "";
        } else {
            return getMD5(dataStr.getBytes());
        }
    }

    /**
     * Without a dir the parent itself is created and returned; the result is an empty string when
     * creation fails.
     */
    public static String getThirdDirPath(String parent, String dir) {
        StringBuilder sb = new StringBuilder();
        sb.append(parent);
        if (!TextUtils.isEmpty(dir)) {
            sb.append(SYSTEM_SEPARATOR);
            sb.append(dir);
        }

        return FileUtils.createDirectory(sb.toString()) ? sb.toString() : "";
    }
}
