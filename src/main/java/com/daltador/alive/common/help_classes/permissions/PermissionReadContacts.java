/*
 * Binds the READ_CONTACTS type to Android's contacts read permission; subclasses still supply the
 * texts and denial-state hooks.
 */
package com.daltador.alive.common.help_classes.permissions;

import android.Manifest;

public abstract class PermissionReadContacts extends Permission {

    @Override
    public String getPermissionName() {
        return Manifest.permission.READ_CONTACTS;
    }

    @Override
    public EPermission getPermission() {
        return EPermission.READ_CONTACTS;
    }
}
