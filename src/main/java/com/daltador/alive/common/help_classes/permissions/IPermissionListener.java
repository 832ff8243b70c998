/*
 * Receives the outcome of a request: its type, whether granted, and a second flag.
 */
package com.daltador.alive.common.help_classes.permissions;

public interface IPermissionListener {
    void onPermissionResult(EPermission permission, boolean granted, boolean canRequestAgain);
}
