package com.daltador.alive.entities.profile;

import app.core2.AppPreferences;

import com.daltador.alive.common.authorize.PathWrapper;
import com.daltador.alive.help_classes.StoragePaths;

import java.util.Locale;

/**
 * Names of the per-user stores: the key that names a user's settings file, database and folder.
 */
public final class SessionHelper {

    private SessionHelper() {
    }

    /**
     * The key of a user id, safe as a file name: "user_" and the id with every character other
     * than a letter, digit, '-' or '_' replaced by '_'.
     */
    public static String formatKey(String userId) {
        return String.format(Locale.US, "user_%s", userId.replaceAll("[^A-Za-z0-9_-]", "_"));
    }

    /**
     * The database of a user and the user's folder are both named by the user's key.
     */
    public static String getDatabaseName(String userId) {
        return formatKey(userId);
    }

    /**
     * The settings of the user, kept in the preferences file named by the user's key.
     */
    public static AppPreferences createSessionKey(String userId) {
        return new AppPreferences(formatKey(userId));
    }

    /**
     * The root folder of the user, under the external files folder of the app.
     */
    public static PathWrapper createPathWrapper(String userId) {
        return new PathWrapper(StoragePaths.getExternalFilesDir(), formatKey(userId), false);
    }

    public static ProfileSource getCurrentSessionHolder() {
        return CurrentSession.getCurrentSessionHolder();
    }
}
