package com.daltador.alive.common.data_access_layer.providers;

/**
 * Элемент содержащий другие элементы
 */
public interface IComposite<T> extends IContainer<T> {
}
