/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.daltador.alive.ui.fragments;

public abstract class AbstractFragmentBase {
}
