package com.daltador.alive.entities.profile;

/**
 * Exposes an integer count alongside an integer status code.
 */
public interface HasStatus {

    int getCount();

    int getStatus();
}
