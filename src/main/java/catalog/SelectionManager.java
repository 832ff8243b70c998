package catalog;

/**
 * Keeps which catalog entries are checked in a multiple-choice list.
 */
public interface SelectionManager {
    boolean canSelectMore();

    void toggleSelection(CatalogItem item);

    boolean isSelected(CatalogItem item);
}
