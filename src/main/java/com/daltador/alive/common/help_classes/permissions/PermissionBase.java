/*
 * Declares an abstract class with no members of its own.
 */
package com.daltador.alive.common.help_classes.permissions;

public abstract class PermissionBase {
}
