package com.daltador.alive.common.data_access_layer.providers;

import java.util.Collection;

/**
 * Key made of several values, returned as one collection.
 */
public interface IKeys<T> extends IKey<T> {

    /**
     * Список значений ключа
     *
     * @return Список значений ключа
     */
    Collection getKeys();
}
