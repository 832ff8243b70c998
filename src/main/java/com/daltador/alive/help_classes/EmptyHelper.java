/*
 * Declares an empty abstract class, so it cannot be instantiated directly.
 */
package com.daltador.alive.help_classes;

public abstract class EmptyHelper {

}
