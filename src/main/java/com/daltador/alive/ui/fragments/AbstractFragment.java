/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package com.daltador.alive.ui.fragments;

public abstract class AbstractFragment {}
