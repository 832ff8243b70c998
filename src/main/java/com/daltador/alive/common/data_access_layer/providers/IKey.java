package com.daltador.alive.common.data_access_layer.providers;

/**
 * Entity exposing a key. The key is returned as Object, so callers cast it.
 */
public interface IKey<T> {

    /**
     * Ключ сущности
     *
     * @return Ключ сущности
     */
    Object getPrimaryKey();
}
