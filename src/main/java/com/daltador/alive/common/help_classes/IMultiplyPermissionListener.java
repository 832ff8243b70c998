/*
 * Subtype of IPermissionListener that adds no members of its own.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.help_classes.permissions.IPermissionListener;

public interface IMultiplyPermissionListener extends IPermissionListener{
}
