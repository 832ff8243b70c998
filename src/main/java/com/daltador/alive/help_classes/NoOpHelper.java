/*
 * An abstract class with no members, so it holds no state or behavior.
 */
package com.daltador.alive.help_classes;

public abstract class NoOpHelper {
}
