package com.daltador.alive.hp_interfaces;

/**
 * Runs result tasks on the thread that delivers results to the screens.
 */
public interface EventHub {

    void postTask(ResultTask task);
}
