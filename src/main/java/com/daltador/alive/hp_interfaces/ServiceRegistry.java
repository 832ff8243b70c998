package com.daltador.alive.hp_interfaces;

/**
 * Holds the services of one session; the session itself is one. No caller looks a service up
 * through this type yet.
 */
public interface ServiceRegistry {
}
