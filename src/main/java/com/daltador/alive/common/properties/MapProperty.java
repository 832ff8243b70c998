/*
 * Empty generic class with key and value type parameters, holding nothing.
 */
package com.daltador.alive.common.properties;

public class MapProperty<K, V> {
}
