/*
 * Binds the LOCATION type to Android's fine location permission; subclasses still supply the texts
 * and denial-state hooks.
 */
package com.daltador.alive.common.help_classes.permissions;

import android.Manifest;

public abstract class PermissionLocation extends Permission {
    @Override
    public String getPermissionName() {
        return Manifest.permission.ACCESS_FINE_LOCATION;
    }

    @Override
    public EPermission getPermission() {
        return EPermission.LOCATION;
    }
}
