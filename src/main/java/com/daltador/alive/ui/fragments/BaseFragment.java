package com.daltador.alive.ui.fragments;

/**
 * Empty abstract base that declares no members.
 */
public abstract class BaseFragment  {
}
