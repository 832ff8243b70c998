/*
 * Abstract type with no members and no behaviour to inherit.
 */
package com.daltador.alive.ui.fragments;

public abstract class AbstractFragmentBase2 {
}
