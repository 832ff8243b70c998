/*
 * Binds the STORAGE type to Android's WRITE_EXTERNAL_STORAGE permission; subclasses still supply
 * the texts and denial-state hooks.
 */
package com.daltador.alive.common.help_classes.permissions;

import android.Manifest;

public abstract class PermissionStorage extends Permission {

    @Override
    public String getPermissionName() {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    @Override
    public EPermission getPermission() {
        return EPermission.STORAGE;
    }

}
