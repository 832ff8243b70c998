package com.daltador.alive.adapters;

import app.feed.adapters.PageLoader;

import com.daltador.alive.help_classes.refactor.BaseService;

public class ServiceModelAdapter extends CatalogListAdapter {


    public ServiceModelAdapter(BaseService service, PageLoader pageLoader) {
        super(service, pageLoader);
    }

    /**
     * Returns null, so this adapter supplies no sticky decoration.
     */
    @Override
    public decorations.RecyclerDecoration createStickyDecoration() {
        return null;
    }
}
