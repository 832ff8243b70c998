/*
 * Generic callback that turns one value of type V into a T.
 */
package com.daltador.alive.common.models;

public interface IModelDecorator<T, V> {
	T decorate(V arg);
}
