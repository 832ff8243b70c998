package com.daltador.alive.common.retrofit.module_interface;

/**
 * Lets a list tell which items stand for the same entry and which changed.
 */
public interface IDiffCallBack<T> {
    boolean areItemsTheSame(T item);

    boolean areContentsTheSame(T item);
}
