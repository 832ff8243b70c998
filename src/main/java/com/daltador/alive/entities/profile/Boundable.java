/*
 * Exposes upper and lower count bounds for an implementing object.
 */
package com.daltador.alive.entities.profile;

public interface Boundable
{
    int getMaxCount();

    int getMinCount();
}
