/*
 * Tracks one flag: isCheckPassed is true only between beginInit and the next endInit, with no
 * nesting count.
 */
package com.daltador.alive.help_classes;

public class InitializationState implements InitLifecycle {
    private boolean initializing;

    @Override
    public void beginInit() {
        initializing = true;
    }

    @Override
    public void endInit() {
        initializing = false;
    }

    @Override
    public boolean isCheckPassed() {
        return initializing;
    }
}
