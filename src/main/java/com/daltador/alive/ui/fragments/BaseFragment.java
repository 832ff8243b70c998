package com.daltador.alive.ui.fragments;

/**
 * Abstract base of the account screens (BaseAccountFragment) that declares no members of its own;
 * fragment factories hand their screens out under this type.
 */
public abstract class BaseFragment extends BaseNestedFragment {
}
