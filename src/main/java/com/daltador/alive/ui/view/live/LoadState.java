/*
 * Enum with a single constant, NONE, and no other members.
 */
package com.daltador.alive.ui.view.live;

public enum LoadState {
    NONE
}
