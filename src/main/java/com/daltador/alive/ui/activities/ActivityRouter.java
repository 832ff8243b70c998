/*
 * Declares an empty abstract class with no members of its own.
 */
package com.daltador.alive.ui.activities;

public abstract class ActivityRouter {
}
