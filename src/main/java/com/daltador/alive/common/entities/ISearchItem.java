/*
 * A search result with an id, its text and an int place; getId is restated from IEntry.
 */
package com.daltador.alive.common.entities;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

/**
 * Результат поиска
 */
public interface ISearchItem extends IEntry {

    @Override
    int getId();

    int getPlace();

    String getText();
}
