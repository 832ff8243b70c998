/*
 * Minimal collection of sortable language items: a count and an append.
 */
package app.picker;

import com.daltador.alive.help_classes.SortableItem;

public interface LanguageList
{
    int getCount();

    void addItem(SortableItem item);
}
