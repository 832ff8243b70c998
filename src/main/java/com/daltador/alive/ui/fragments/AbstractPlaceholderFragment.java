/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.daltador.alive.ui.fragments;

public abstract class AbstractPlaceholderFragment {
}
