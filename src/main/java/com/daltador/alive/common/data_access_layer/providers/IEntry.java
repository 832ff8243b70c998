package com.daltador.alive.common.data_access_layer.providers;

/**
 * A row the database layer stores and finds by its id.
 */
public interface IEntry {
    int getId();
}
