/*
 * CatalogListAdapter whose data comes from the given BaseService, with the page loader passed
 * through unchanged.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.help_classes.refactor.BaseService;

import app.feed.adapters.CellAdapter;

public class ServiceBackedAdapter extends CatalogListAdapter {

    public ServiceBackedAdapter(final BaseService service, final CellAdapter pageLoader) {
        super(service, pageLoader);
    }
}
