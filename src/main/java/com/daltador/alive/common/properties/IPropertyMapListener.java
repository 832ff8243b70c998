/*
 * Empty generic interface with key and value type parameters and no methods.
 */
package com.daltador.alive.common.properties;

public interface IPropertyMapListener<K, V> {
}
