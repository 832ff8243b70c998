/*
 * Shows catalog items from a BaseService in a RecyclerView, with alphabetical sticky headers. The
 * constructor registers the adapter as the service's catalog callback, so results arrive in
 * onSuccess, which replaces the items, or in onFailure, which only logs. The sticky decoration
 * reads the current items through getItems to find where a new first letter starts.
 * getFilteredItems works from the service's model, not from the items being shown.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ItemBinder;
import catalog.CatalogItem;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import decoration.RecyclerDecoration;
import app.feed.adapters.CellAdapter;
import app.search3.SearchResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Catalog list adapter
 */

public abstract class CatalogListAdapter extends BaseCellAdapter implements BaseService.ICatalogsCallback {

    private BaseService service;

    CatalogListAdapter(BaseService service, CellAdapter interactor) {
        super(interactor, 100);
        // Stable ids are off, which matches getItemId giving every row -1.
        setHasStableIds(false);
        this.service = service;

        // Hands this adapter to the service as the callback for the catalog request.
        service.getReserve((BaseService.ICatalogsCallback)new WeakReference<BaseService.ICatalogsCallback>(this).get());
    }

    /**
     * Subclasses override this to put a header on the first row; by default position 0 never gets
     * one.
     */
    protected boolean shouldShowHeader() {
        return false;
    }

    public RecyclerDecoration createStickyDecoration() {
        return new RecyclerDecoration(30, true, new RecyclerDecoration.StickyHeaderCallback() {
            @Override
            public boolean isHeaderPosition(int position) {
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Position 0 is handled on its own because the other branch reads the item at
                // position - 1.
                if (position == 0) {
                    return CatalogListAdapter.this.shouldShowHeader();
                } else {
                    List<CatalogItem> items = CatalogListAdapter.this.getItems();
                    CatalogItem item = items.get(position);
                    if (item == null || item.isDefault()) {
                        return false;
                    }
                    // A header starts where the uppercased first letter differs from the previous
                    // row's, or where the previous row is a default item: after "Avocado", "apple"
                    // gets no header and "Banana" gets one.
                    String sectionFirstLetter = item.getName().toUpperCase();
                    item = items.get(position - 1);
                    String nextSectionFirstLetter = item.getName().toUpperCase();
                    return sectionFirstLetter.charAt(0) != nextSectionFirstLetter.charAt(0) || item.isDefault();
                }
            }

            @Override
            public CharSequence getHeaderText(int position) {
                List<CatalogItem> items = CatalogListAdapter.this.getItems();
                // The header text is the first character of the name, uppercased; NO_POSITION
                // gives an empty string.
                return position == RecyclerView.NO_POSITION ? "" : items.get(position).getName().toUpperCase().subSequence(0, 1);
            }
        });
    }

    @Nullable
    @Override
    protected ItemBinder createFallbackCell(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    protected BaseCellAdapter.CellDiffCallback createDiffCallback(List newItems, List oldItems) {
        // Identity is decided by CatalogItem.areItemsTheSame, and the content check is inherited
        // from BaseCellAdapter.CellDiffCallback.
        return new BaseCellAdapter.CellDiffCallback(newItems, oldItems) {
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                CatalogItem oldItem = (CatalogItem)oldItems.get(oldItemPosition);
                CatalogItem newItem = (CatalogItem)newItems.get(newItemPosition);
                return oldItem.areItemsTheSame(newItem);
            }
        };
    }

    @Override
    public long getItemId(int position) {
        return -1L;
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        LogHelper.error(throwable);
    }

    @Override
    public void onSuccess(@NonNull SearchResults searchResults) {
        // An empty result leaves the items already shown in place.
        if (!searchResults.isEmpty()) {
            setItems(searchResults.getItems());
        }
    }

    public List getFilteredItems(@Nullable final Set<String> filter) {
        SearchResults results = this.service.getModel();
        // With no model yet, this returns an empty list. Otherwise it keeps only items whose UID
        // is in filter, or every item when filter is null.
        return results == null ? new ArrayList() : Functions.<CatalogItem>filter(results.getItems(), (item) -> containsUid(filter, item));
    }

    private static Boolean containsUid(Set<String> filter, CatalogItem item) {
        return filter == null || filter.contains(item.getUID());
    }

}
