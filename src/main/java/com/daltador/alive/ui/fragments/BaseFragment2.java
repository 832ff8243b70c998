package com.daltador.alive.ui.fragments;

/**
 * Adds nothing to BaseAccountFragment; subclasses get its behaviour unchanged.
 */
public abstract class BaseFragment2 extends BaseAccountFragment {
}
