package com.daltador.alive.hp_interfaces;

/**
 * One int setting, such as the longest duration of a recording in seconds.
 */
public interface IntSource {

    int getSize();
}
