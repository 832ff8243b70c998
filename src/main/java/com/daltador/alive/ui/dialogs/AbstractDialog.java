/*
 * Empty abstract base type with no members or behaviour.
 */
package com.daltador.alive.ui.dialogs;

public abstract class AbstractDialog { }
