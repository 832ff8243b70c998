/*
 * Declares beginInit, endInit and isCheckPassed for implementers; no call order is enforced here.
 */
package com.daltador.alive.help_classes;

public interface InitLifecycle {

    void beginInit();

    void endInit();

    boolean isCheckPassed();
}
