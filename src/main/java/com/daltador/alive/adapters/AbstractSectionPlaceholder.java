/*
 * Declares an empty abstract class that holds no state and defines no behaviour.
 */
package com.daltador.alive.adapters;

public abstract class AbstractSectionPlaceholder {
}
