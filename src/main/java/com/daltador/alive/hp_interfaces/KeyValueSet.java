package com.daltador.alive.hp_interfaces;

/**
 * Implemented by the URL holders of app.core2.
 */
public interface KeyValueSet {

    String getClientId();

    String getClientKey();
}
