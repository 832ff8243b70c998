/*
 * Declares an empty abstract class that adds no fields or methods.
 */
package com.daltador.alive.ui.fragments.live;

public abstract class AbstractLiveFragment {
}
