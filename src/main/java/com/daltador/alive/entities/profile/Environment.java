package com.daltador.alive.entities.profile;

/**
 * The session of one user as the profile caches and tasks see it.
 */
public interface Environment extends UserSessionContext {
}
