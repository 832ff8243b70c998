package com.daltador.alive.common.data_access_layer.providers;

/**
 * Элемент содержащий другие элементы
 */
public interface IContainer<V> extends IEntry {

    /**
     * Добавление элемента в коллекцию
     */
    void addSubItem(Object item);
}
