/*
 * Cell adapter that also accepts the holder currently bound as selected.
 */
package app.feed.adapters;

import app.ui.SelectableItem;

public interface ChatHolderBinder extends CellAdapter {
    void bindHolder(SelectableItem selectableItem);
}
