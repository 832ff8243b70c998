/*
 * Abstract cell adapter that fills itself from search results. Its constructors start a background
 * load on the SearchSource, passing either this adapter or a WeakResultListener wrapping it as the
 * consumer. accept hands each result to AppContainer's post so applyResult runs there. applyResult
 * notifies the optional listener and replaces the items when the results are not empty. The diff
 * callback decides row identity with CatalogItem.areItemsTheSame.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import java.util.List;

import app.core.AppContainer;
import app.feed.adapters.CellAdapter;
import app.minevo.ItemConsumer;
import app.search3.SearchResults;
import app.search3.SearchSource;
import app.search3.WeakResultListener;

import app.chat2.ItemBinder;
import catalog.CatalogItem;

public abstract class BaseListAdapter extends BaseCellAdapter implements ItemConsumer {

    private final SearchSource dataSource;
    private ItemConsumer listener;

    BaseListAdapter(final SearchSource loader, final ItemConsumer resultListener, final CellAdapter pageLoader) {
        super(pageLoader, 100);
        dataSource = loader;
        this.listener = resultListener;
        setHasStableIds(false);
        loader.loadInBackground(this);
    }

    private void applyResult(final SearchResults results) {

        if (listener != null) {
            listener.accept(results);
        }

        // Empty results still reach the listener but leave the current items in place.
        if (!results.isEmpty()) {
            setItems(results.getItems());
        }
    }

    @Override
    public void accept(final Object o) {
        postResultOnMain((SearchResults) o);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports -1, which is why stable ids are switched off in each constructor.
        return -1;
    }

    public void postResultOnMain(final SearchResults results) {
        AppContainer.getInstance()
                .getInterfaces()
                .post(() -> applyResult(results));
    }

    @Override
    protected ItemBinder createFallbackCell(final ViewGroup parent) {
        return null;
    }

    @Override
    protected CellDiffCallback createDiffCallback(final List oldItems, final List newItems) {
        return new CellDiffCallback(oldItems, newItems) {

            @Override
            public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
                // Both lists are cast to CatalogItem, so every item passed to setItems must be
                // one.
                return ((CatalogItem) this.oldItems.get(oldItemPosition)).areItemsTheSame((CatalogItem) this.newItems.get(newItemPosition));
            }

        };
    }

    BaseListAdapter(final SearchSource loader, final CellAdapter pageLoader) {
        super(pageLoader, 100);
        dataSource = loader;
        // This constructor registers no extra listener; the loader receives a WeakResultListener
        // wrapping this adapter rather than the adapter itself.
        WeakResultListener callback = new WeakResultListener(this);
        setHasStableIds(false);
        loader.loadInBackground(callback);
    }

    /**
     * No loader is started, so items arrive only through postResultOnMain or setItems.
     */
    BaseListAdapter(final CellAdapter pageLoader) {
        super(pageLoader, 100);
        dataSource = null;
        setHasStableIds(false);
    }
}
