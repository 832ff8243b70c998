/*
 * Flat search results. The given list passes through Functions.map with an identity function typed
 * on CatalogItem, and emptiness is delegated to Functions.isEmpty.
 */
package app.search3;

import com.daltador.alive.common.help_classes.functions.Functions;

import java.util.List;

import catalog.CatalogItem;

public class ListSearchResults implements SearchResults {

    private List items;

    private static CatalogItem identity(CatalogItem item) {
        return item;
    }

    public ListSearchResults(List source) {
        items = Functions.map(source, ListSearchResults::identity);
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public boolean isEmpty() {
        return Functions.isEmpty(items);
    }
}
