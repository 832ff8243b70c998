/*
 * Empty abstract class with no state and no behaviour, so subclasses inherit nothing from it.
 */
package com.daltador.alive.adapters;

public abstract class AbstractMessagePlaceholder {
}
