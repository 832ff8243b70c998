package com.daltador.alive.entities.profile;

/**
 * A checked flag. UserSessionContext inherits it.
 */
public interface Checkable
{
    boolean isChecked();
}
