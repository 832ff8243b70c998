/*
 * Declares an abstract class with no fields, methods or behavior of its own.
 */
package com.daltador.alive.ui.fragments;

public abstract class AbstractFragment3 {
}
