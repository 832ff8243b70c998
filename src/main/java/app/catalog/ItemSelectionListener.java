package app.catalog;

import catalog.CatalogItem;

/**
 * Hears which entry of a catalog list the user picked.
 */
public interface ItemSelectionListener {
    void onItemSelected(CatalogItem item);
}
