/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.daltador.alive.adapters;

public abstract class AdapterBase {
}
