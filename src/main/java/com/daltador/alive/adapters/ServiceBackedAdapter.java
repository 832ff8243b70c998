package com.daltador.alive.adapters;

import com.daltador.alive.help_classes.refactor.BaseService;

import app.feed.adapters.PageLoader;

/**
 * Passes the service and page loader to CatalogListAdapter unchanged.
 */
public class ServiceBackedAdapter extends CatalogListAdapter {

    public ServiceBackedAdapter(final BaseService service, final PageLoader pageLoader) {
        super(service, pageLoader);
    }
}
