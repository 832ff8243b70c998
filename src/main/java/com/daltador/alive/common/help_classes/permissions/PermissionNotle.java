/*
 * Binds the POST_NOTIFICATIONS type to Android's notification permission; subclasses still supply
 * the texts and denial-state hooks.
 */
package com.daltador.alive.common.help_classes.permissions;

import android.Manifest;

public abstract class PermissionNotle extends Permission {
    @Override
    public String getPermissionName() {
        return Manifest.permission.POST_NOTIFICATIONS;
    }

    @Override
    public EPermission getPermission() {
        return EPermission.POST_NOTIFICATIONS;
    }
}
