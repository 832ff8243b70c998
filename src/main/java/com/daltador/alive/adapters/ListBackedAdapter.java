/*
 * Concrete BaseListAdapter that makes its three package-private constructors public without
 * changing them.
 */
package com.daltador.alive.adapters;

import app.feed.adapters.CellAdapter;
import app.minevo.ItemConsumer;
import app.search3.SearchSource;

public class ListBackedAdapter extends BaseListAdapter {

    public ListBackedAdapter(final SearchSource loader, final ItemConsumer callback, final CellAdapter pageLoader) {
        super(loader, callback, pageLoader);
    }

    public ListBackedAdapter(final SearchSource loader, final CellAdapter pageLoader) {
        super(loader, pageLoader);
    }

    public ListBackedAdapter(final CellAdapter pageLoader) {
        super(pageLoader);
    }

}
