/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.daltador.alive.ui.activities;

public abstract class ActivityResultHandler {
}
