package com.daltador.alive.hp_interfaces;

/**
 * Implemented by the URL holders of app.core2.
 */
public interface TextPair {

    String getUnit();

    String getOrder();
}
