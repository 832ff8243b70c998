/*
 * Abstract RecyclerView adapter whose rows live in an androidx SortedList of ListItem. Order,
 * identity, content equality and change payloads are all asked of the items themselves through a
 * SortedListAdapterCallback, which turns list changes into notify calls on this adapter. Each
 * mutating method wraps its change in one batch so related events reach RecyclerView together.
 * Subclasses supply the ItemViewFactory through createBinder, and rows are bound through
 * bindItemPayloads, which calls the holder's ItemBinder and then the onBindItem hook.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import java.util.List;

import sortlist.ItemBinder;
import sortlist.ItemViewFactory;
import sortlist.ListItem;

public abstract class EmailAttachTask extends RecyclerView.Adapter<EmailAttachTask.SortedViewHolder> {

    /**
     * Kept sorted by ListItem.compare; positions are indexes into this order and shift whenever
     * items are added or removed.
     */
    private final SortedList items;

    EmailAttachTask(Class modelClass) {

        // The callback forwards inserts, removals, moves and changes to this adapter's notify
        // methods; inside a batch, adjacent events of the same kind are merged before they are
        // sent.
        this.items = new SortedList(modelClass, new SortedListAdapterCallback<ListItem>(this) {

            @Override
            public int compare(ListItem o1, ListItem o2) {

                return o1.compare(o2);
            }

            @Override
            public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {

                // When compare returns 0, SortedList uses this to tell a new copy of an item from
                // a different item at the same sort position; a match replaces the old entry
                // instead of adding a second one.
                return oldItem.areItemsTheSame(newItem);
            }

            @Override
            public boolean areContentsTheSame(ListItem item1, ListItem item2) {

                // Called for matched items; true means no change event is sent for the
                // replacement.
                return item1.areContentsTheSame(item2);
            }

            @Override
            public Object getChangePayload(ListItem oldItem, ListItem newItem) {

                // Whatever this returns is handed to bindItemPayloads in its payloads list for a
                // partial rebind.
                return oldItem.getChangePayload(newItem);
            }
        });
    }

    // region Overrided

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EmailAttachTask.SortedViewHolder holder, int position, @NonNull List<Object> payloads) {

        bindItemPayloads(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull EmailAttachTask.SortedViewHolder holder, int position) {

        bindItem(holder, position);
    }

    @NonNull
    @Override
    public EmailAttachTask.SortedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // createBinder is called once for each new holder; the binder's view becomes the item
        // view, and the binder stays on the holder for later binds.
        return new EmailAttachTask.SortedViewHolder(createBinder().create(parent, viewType));
    }

    // endregion

    // region Methods

    public void addItem(ListItem item) {

        // Every mutation in this class runs between beginBatchedUpdates() and endBatchedUpdates(). The finally block makes the end run
        // even when the call in between throws.
        this.items.beginBatchedUpdates();

        try {

            items.add(item);

        } finally {

            items.endBatchedUpdates();
        }
    }

    public SortedList getSortedList() {

        return this.items;
    }

    public void remove(int position) {

        this.items.beginBatchedUpdates();

        try {

            this.items.removeItemAt(position);

        } finally {

            this.items.endBatchedUpdates();
        }
    }

    /**
     * Adds to the current contents without clearing them; a new item that matches an existing one
     * through compare and areItemsTheSame replaces it instead of being duplicated.
     */
    public void setNewDataAll(List users) {

        this.items.beginBatchedUpdates();

        try {

            this.items.addAll(users);

        } finally {

            this.items.endBatchedUpdates();
        }
    }

    public void updateItem(ListItem item) {

        this.items.beginBatchedUpdates();

        try {

            // Finds the entry by compare and areItemsTheSame and takes it out of the list; if
            // nothing matches, the list is left as it was.
            this.items.remove(item);

        } finally {

            this.items.endBatchedUpdates();
        }
    }

    public void clearItems() {

        this.items.beginBatchedUpdates();

        try {

            this.items.clear();

        } finally {

            this.items.endBatchedUpdates();
        }
    }

    public void replaceItemAt(int index, ListItem item) {

        this.items.beginBatchedUpdates();

        try {

            // If the new item sorts where the old one was, it is set in place; otherwise
            // SortedList moves it to its new sorted position. A change event is sent only when the
            // contents differ.
            this.items.updateItemAt(index, item);

        } finally {

            this.items.endBatchedUpdates();
        }
    }

    /**
     * Unlike setNewDataAll, this first calls clear(), the same call clearItems makes. Both calls run
     * inside one beginBatchedUpdates()/endBatchedUpdates() pair.
     */
    public void setNewData(List<ListItem> items) {

        this.items.beginBatchedUpdates();

        try {

            this.items.clear();

            this.items.addAll(items);

        } finally {

            this.items.endBatchedUpdates();
        }
    }

    protected ListItem getItemAt(int position) {

        // Throws IndexOutOfBoundsException for a position outside the list.
        return (ListItem)this.items.get(position);
    }

    public void bindItem(SortedViewHolder holder, int position) {

    }

    protected void onBindItem(ItemBinder binder, ListItem item) {

    }

    // endregion

    // region Methods

    public void bindItemPayloads(SortedViewHolder holder, int position, List<Object> payloads) {

        ListItem model = getItemAt(position);

        final ItemBinder binder = holder.binder;

        // An empty payload list means a full bind; otherwise only the payloads are applied to the
        // existing views.
        if (payloads.isEmpty()) {

            binder.bind(model);

        } else {

            binder.bindItemPayloads(payloads, model);
        }

        // Runs after either kind of bind, so subclasses can add to what the binder set.
        onBindItem(binder, model);
    }

    // endregion

    // region Abstract

    abstract ItemViewFactory createBinder();

    // endregion

    // region Classes

    static class SortedViewHolder extends RecyclerView.ViewHolder {

        ItemBinder binder;

        SortedViewHolder(ItemBinder itemBinder) {

            super(itemBinder.getView());
            this.binder = itemBinder;
        }
    }

    // endregion
}
