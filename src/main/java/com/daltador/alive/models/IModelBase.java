package com.daltador.alive.models;

/**
 * An item of a list: its view type and the id that tells it from the other items.
 */
public interface IModelBase {

    int getViewType();

    long getEntryId();
}
