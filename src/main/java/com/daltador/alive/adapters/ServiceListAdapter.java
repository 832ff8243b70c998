/*
 * Catalog list adapter for a BaseService whose shouldShowHeader returns true, so the header is
 * always shown.
 */
package com.daltador.alive.adapters;

import app.feed.adapters.CellAdapter;
import com.daltador.alive.help_classes.refactor.BaseService;

public class ServiceListAdapter extends CatalogListAdapter {

    public ServiceListAdapter(BaseService service, CellAdapter loader) {
        super(service, loader);
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }
}
