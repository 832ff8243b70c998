/*
 * Empty abstract type that declares no members for subclasses to inherit.
 */
package com.daltador.alive.ui.dialogs;

public abstract class DialogBase {
}
