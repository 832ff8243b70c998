/*
 * Common contract for list rows: an id, a sort text, a row kind and whether the row is selectable.
 */
package app.model5;

public interface SortableItem {
    int getId();
    String getSortKey();
    ItemType getType();
    boolean isSelectable();
}
