/*
 * An empty abstract class with no fields, methods or behaviour of its own.
 */
package com.daltador.alive.ui.dialogs;

public abstract class AbstractDialogBase2 {}
