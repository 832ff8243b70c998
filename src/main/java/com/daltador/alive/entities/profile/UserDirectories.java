/*
 * Builds and returns the per-account directory layout and database name. The constructor derives a
 * root from the account number through SessionHelper. It creates six subdirectories under that
 * root, plus one temp directory under the app's external files directory. Each getter returns the
 * wrapper's File when called. The database name is the formatted account key, followed by an
 * underscore and the user number when that number is positive. The application controller resolves
 * that name to the database path.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.authorize.PathWrapper;
import com.daltador.alive.common.exceptions.DBaseConfigException;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import java.io.File;
import java.util.Locale;

/**
 * Stores paths for storing user files
 */
public class UserDirectories {
    private final String userId;
    private final PathWrapper rootDir, flagsDir, avatarsDir, mediaLibraryDir, chatMediaDir, userMediaDir, tempDir, globalTempDir;
    /**
     * Appended to the database name only when it is positive.
     */
    private final int userSuffix;

    public UserDirectories(String accountNumber, int userNumber) {
        super();
        this.userId = accountNumber;
        this.userSuffix = userNumber;
        rootDir = SessionHelper.createPathWrapper(accountNumber);
        // The subdirectories are built from this File, so rootDir has to be created first.
        File rootDirWrapper = rootDir.getDir();
        mediaLibraryDir = new PathWrapper(rootDirWrapper, "Media Library", true);
        flagsDir = new PathWrapper(rootDirWrapper, "flags", true);
        chatMediaDir = new PathWrapper(rootDirWrapper, "chatmedia", true);
        avatarsDir = new PathWrapper(rootDirWrapper, "avatars", true);
        tempDir = new PathWrapper(rootDirWrapper, "temp", true);
        userMediaDir = new PathWrapper(rootDirWrapper, "usermedia", true);
        // Sits outside the account root, so it does not vary with the account.
        globalTempDir = new PathWrapper(StoragePaths.getExternalFilesDir(), "temp", true);
    }

    public static String buildDatabaseName(String sessionUserId, int userNumber) {
        if (TextUtils.isEmpty(sessionUserId)) {
            // A null or empty id throws DBaseConfigException instead of producing a name built
            // from nothing.
            throw new DBaseConfigException("Empty user ID");
        }
        // For example, userNumber 0 or -1 gives just the formatted key, while 2 gives key_2.
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return userNumber <= 0 ? SessionHelper.formatKey(sessionUserId) : String.format(Locale.US, "%s_%d", SessionHelper.formatKey(sessionUserId), userNumber);
    }

    public File getAvatarsDir() {
        return avatarsDir.getDir();
    }

    public File getChatMediaDir() {
        return chatMediaDir.getDir();
    }

    public File getFlagsDir() {
        return flagsDir.getDir();
    }

    public File getRootDir() {
        return rootDir.getDir();
    }

    public File getMediaLibraryDir() {
        return mediaLibraryDir.getDir();
    }

    public File getGlobalTempDir() {
        return globalTempDir.getDir();
    }

    public File getTempDir() {
        return tempDir.getDir();
    }

    public File getDatabasePath() {
        // Context.getDatabasePath resolves the name inside the app's database directory; it only
        // builds the path.
        return ProgramControllerHelper.getController().getDatabasePath(getDatabaseName());
    }

    String getDatabaseName() {
        return buildDatabaseName(userId, userSuffix);
    }

    public File getUserMediaDir() {
        return userMediaDir.getDir();
    }

    /**
     * The user's own media (drafts, attachments, recorded video).
     */
    public File getDirectory() {
        return getUserMediaDir();
    }

    public File getVideoDir() {
        // Points to the same directory as getDirectory and getUserMediaDir.
        return getUserMediaDir();
    }

    public File getMediaDir() {
        // Points to the same directory as getChatMediaDir and getChatMediaDirectory.
        return getChatMediaDir();
    }

    /**
     * The chat media directory as a path ending in a separator, ready for a file name.
     */
    public String getMediaDirectory() {
        return getChatMediaDir().getPath() + File.separator;
    }

    public File getCacheDir() {
        // The per-account temp directory, not the one returned by getGlobalTempDir.
        return getTempDir();
    }

    /**
     * The shared audio directory; audio files are not kept per user.
     */
    public String getAudiosDir() {
        return StoragePaths.getAudiosDir();
    }

    /**
     * The directory that holds the user's database.
     */
    public File getDatabaseDir() {
        // Found from the database path alone, without opening the database.
        return getDatabasePath().getParentFile();
    }

    public File getChatMediaDirectory() {
        return chatMediaDir.getDir();
    }
}
