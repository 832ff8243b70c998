/*
 * Extracts a key from a value, using Object for both the argument and the result.
 */
package com.daltador.alive.common.data_access_layer.providers;

/**
 * Выбор ключа
 */
public interface IKeySelector<T, V> {

    Object selectKey(Object value);
}
