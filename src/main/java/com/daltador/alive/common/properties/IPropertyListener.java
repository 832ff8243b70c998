/*
 * Empty generic interface with a single type parameter T and no methods.
 */
package com.daltador.alive.common.properties;

public interface IPropertyListener<T> {
}
