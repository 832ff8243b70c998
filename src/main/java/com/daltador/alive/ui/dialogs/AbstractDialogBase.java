/*
 * Declares an empty abstract class; it has no fields, methods or behavior.
 */
package com.daltador.alive.ui.dialogs;

public abstract class AbstractDialogBase {
}
