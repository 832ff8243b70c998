/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.daltador.alive.ui.activities;

public abstract class ActivityExtras {
}
