/*
 * Keeps one static int that setCurrentValue overwrites for the whole process.
 */
package com.daltador.alive.help_classes;

public abstract class GlobalState {
    private static int currentValue;

    public static void setCurrentValue(final int currentValue) {
        GlobalState.currentValue = currentValue;
    }
}
