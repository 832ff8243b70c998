/*
 * Exposes a single integer count for an implementing object.
 */
package com.daltador.alive.entities.profile;

public interface Countable
{
    int getCount();
}
