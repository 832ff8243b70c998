/*
 * Contract for an object that reports whether it is expired for a given long offset and that can
 * be cleared or removed.
 */
package com.daltador.alive.common.help_classes;

public interface IWindowHelper {

    public boolean isExpired(long offset);

    public void clear();

    public void remove();
}
