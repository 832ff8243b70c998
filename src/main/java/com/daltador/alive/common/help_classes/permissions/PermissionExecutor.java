/*
 * Routes permission requests, and the system's answers, to the Permission objects that a
 * PermissionFactory builds. Below Android 6.0, and for STORAGE on every version, request() reports
 * a grant without asking. An answer from the activity is matched back to its type by request code;
 * if that fails, the error is logged and the answer is passed to the activity's own handler.
 */
package com.daltador.alive.common.help_classes.permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.daltador.alive.common.log.LogWriter;

public class PermissionExecutor {
    private final Context context;
    /**
     * Read once at construction; runtime permission prompts exist only from API level 23.
     */
    private final boolean sdkAtLeastMarshmallow;
    private final PermissionFactory factory;

    public PermissionExecutor(Context context, PermissionFactory factory) {
        this.context = context;
        sdkAtLeastMarshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        this.factory = factory;
    }


    private Permission getPermission(EPermission permissionType) {
        return factory.get(permissionType);
    }

    public void request(Activity activity, EPermission permissionEnum, IPermissionListener listener) {
        // STORAGE is never asked for, so its listener hears (true, false) on every device.
        if (sdkAtLeastMarshmallow && permissionEnum != EPermission.STORAGE) {
            Permission p = getPermission(permissionEnum);
            p.request(activity, listener);
        } else {
            if (listener != null) {
                listener.onPermissionResult(permissionEnum, true, false);
            }
        }
    }

    public boolean isGranted(EPermission permissionEnum) {
        Permission p = getPermission(permissionEnum);
        return p.hasPermission(context);
    }

    /**
     * Like isGranted(), but a type the factory builds no Permission for (ACCOUNTS, SMS, INSTALL)
     * counts as not granted.
     */
    public boolean checkPermission(EPermission permissionEnum) {
        try {
            return isGranted(permissionEnum);
        } catch (IllegalArgumentException notBuilt) {
            return false;
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        try {
            // fromInt throws for an unknown code, and the factory throws for a type it builds no
            // Permission for; both end in the catch below.
            EPermission permissionEnum = EPermission.fromInt(requestCode);
            Permission p = getPermission(permissionEnum);
            p.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        } catch (Exception ignored) {
            LogWriter.logError(ignored);
            activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
