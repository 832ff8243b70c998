package com.daltador.alive.hp_interfaces;

/**
 * The time of the last update that a session recorded.
 */
public interface LastValueHolder {

    long getLastUpdate();

    void setLastUpdate(long value);
}
