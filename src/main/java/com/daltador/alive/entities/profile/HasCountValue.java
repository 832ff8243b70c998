package com.daltador.alive.entities.profile;

/**
 * Exposes a single integer count for an implementer to report.
 */
public interface HasCountValue {
    int getCount();
}
