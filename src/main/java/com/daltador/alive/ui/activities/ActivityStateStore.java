/*
 * Declares an empty abstract class; it holds no state.
 */
package com.daltador.alive.ui.activities;

public abstract class ActivityStateStore {
}
