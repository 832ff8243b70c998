/*
 * Binds the READ_MEDIA type to Android's READ_MEDIA_IMAGES permission; subclasses still supply the
 * texts and denial-state hooks.
 */
package com.daltador.alive.common.help_classes.permissions;

import android.Manifest;

public abstract class PermissionReadMedia extends Permission {

    @Override
    public String getPermissionName() {
        return Manifest.permission.READ_MEDIA_IMAGES;
    }

    @Override
    public EPermission getPermission() {
        return EPermission.READ_MEDIA;
    }
}
