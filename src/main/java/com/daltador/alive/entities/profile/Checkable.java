package com.daltador.alive.entities.profile;

/**
 * A checked flag. ProfileSession2 inherits it.
 */
public interface Checkable
{
    boolean isChecked();
}
