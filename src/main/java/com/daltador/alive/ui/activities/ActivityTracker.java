/*
 * Declares an empty abstract class; nothing in it runs.
 */
package com.daltador.alive.ui.activities;

public abstract class ActivityTracker {
}
