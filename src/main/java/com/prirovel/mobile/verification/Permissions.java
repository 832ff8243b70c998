/*
 * Static helpers that ask the platform whether this app holds particular runtime permissions.
 * Single checks go through hasPermission, which compares ContextCompat.checkSelfPermission with
 * PERMISSION_GRANTED. List checks go through getMissingPermissions, which returns the ungranted
 * subset, so an empty result means everything asked for is granted.
 */
package com.prirovel.mobile.verification;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */

public abstract class Permissions {

    //region Consts

    private static final String[] SMS_PERMISSIONS = new String[]{Manifest.permission.RECEIVE_SMS};
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};
    private static final String[] PHONE_AND_SMS_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS};
    private static final String[] ALL_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //endregion

    static boolean hasOverlayPermission(Context context) {
        // From API 23 on, overlay rights are a special setting read with Settings.canDrawOverlays;
        // below that the ordinary check for the SYSTEM_ALERT_WINDOW grant is used instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                android.provider.Settings.canDrawOverlays(context) :
                hasPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW);
    }

    private static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps the input order and returns a fresh array; an empty input or one where every
     * permission is granted yields a zero-length array, not null.
     */
    private static String[] getMissingPermissions(Context context, String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        String[] missingPermissions = new String[missing.size()];
        missing.toArray(missingPermissions);
        return missingPermissions;
    }

    static boolean hasPhoneStatePermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Returns the phone state permissions that are not granted.
     */
    public static String[] getMissingPhonePermissions(Context context) {
        return getMissingPermissions(context, PHONE_STATE_PERMISSIONS);
    }

    public static boolean hasAllPhonePermissions(Context context) {
        // PHONE_STATE_PERMISSIONS holds only READ_PHONE_STATE, so this gives the same answer as
        // hasPhoneStatePermission.
        return getMissingPhonePermissions(context).length == 0;
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
