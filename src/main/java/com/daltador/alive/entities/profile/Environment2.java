package com.daltador.alive.entities.profile;

/**
 * The session of one user as the screens and services that work in it see it.
 */
public interface Environment2 extends UserSessionContext {
}
