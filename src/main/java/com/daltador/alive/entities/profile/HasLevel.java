/*
 * Lets a type report a level as an int.
 */
package com.daltador.alive.entities.profile;

public interface HasLevel {
    public int getLevel();
}
