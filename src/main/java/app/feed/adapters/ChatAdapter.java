/*
 * Supplies gift rows for a list and remembers which row is currently selected. getViewType reads
 * the type stored on each EntryRow, and createViewHolder builds a gift holder only for type 1.
 * bindHolder keeps a single selected holder at a time by clearing the previous one.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;

import app.rows.EntryRow;
import app.ui.GiftItemHolder;
import app.ui.SelectableItem;

public class ChatAdapter implements ChatHolderBinder {
    /**
     * Holds the one selected row. It is null until bindHolder first runs.
     */
    private SelectableItem currentHolder;
    private GiftItemHolder.GiftItemHost actionListener;

    /**
     * The listener is handed to every GiftItemHolder that createViewHolder builds.
     */
    public ChatAdapter(GiftItemHolder.GiftItemHost listener) {
        this.actionListener = listener;
    }

    @Override
    public int getViewType(IModelBase model) {
        // Any model that is not an EntryRow throws ClassCastException.
        return getChatViewType((EntryRow) model);
    }

    @Override
    public void bindHolder(SelectableItem holder) {
        // Deselects the previous holder before storing the new one, so at most one row stays
        // selected. Passing null clears the selection without choosing another row.
        SelectableItem old = this.currentHolder;
        if (old != null) {
            old.setSelected(false);
        }
        this.currentHolder = holder;
    }

    @Override
    public SelectableItem createViewHolder(ViewGroup viewGroup, int viewType) {
        SelectableItem selectableItem = null;
        Context context = viewGroup.getContext();
        // Only type 1 produces a holder. Every other type returns null.
        if (viewType == 1) {
            selectableItem = new GiftItemHolder(context, this.actionListener);
        }
        return selectableItem;
    }

    public int getChatViewType(EntryRow giftItem) {
        return giftItem.getViewType();
    }
}
