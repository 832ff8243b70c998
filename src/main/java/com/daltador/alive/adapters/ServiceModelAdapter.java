/*
 * Extends CatalogListAdapter with the given service and CellAdapter, and overrides
 * createStickyDecoration to return null instead of a decoration.
 */
package com.daltador.alive.adapters;

import app.feed.adapters.CellAdapter;

import com.daltador.alive.help_classes.refactor.BaseService;

public class ServiceModelAdapter extends CatalogListAdapter {


    public ServiceModelAdapter(BaseService service, CellAdapter pageLoader) {
        super(service, pageLoader);
    }

    @Override
    public decoration.RecyclerDecoration createStickyDecoration() {
        return null;
    }
}
