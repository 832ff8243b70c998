/*
 * Declares an abstract base type with no members, so it adds no behavior to any subclass.
 */
package com.daltador.alive.ui.dialogs;

public abstract class AbstractDialog2 {
}
