/*
 * Binds the PHONE type to Android's CALL_PHONE permission; subclasses still supply the texts and
 * denial-state hooks.
 */
package com.daltador.alive.common.help_classes.permissions;

import android.Manifest;

public abstract class PermissionPhone extends Permission {

    @Override
    public String getPermissionName() {
        return Manifest.permission.CALL_PHONE;
    }

    @Override
    public EPermission getPermission() {
        return EPermission.PHONE;
    }
}
