/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package com.daltador.alive.ui.activities;

public abstract class ActivityEvents {
}
