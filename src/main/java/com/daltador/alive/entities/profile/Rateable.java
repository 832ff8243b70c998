/*
 * Exposes a single integer rating for an implementing object.
 */
package com.daltador.alive.entities.profile;

public interface Rateable
{
    int getRating();
}
