/*
 * Backs a RecyclerView with a list of IModelBase items whose cells come from a CellAdapter
 * factory, with a subclass-supplied fallback cell when the factory returns null. setItems and its
 * variants diff a snapshot of the current items against the new list with DiffUtil, swap the
 * contents, and then dispatch the inserts, removals and moves either to this adapter or to a
 * caller's ListUpdateCallback. Items are matched by entry id alone. A bind with payloads either
 * fully binds the cell or hands it the payloads, and the bindCell hook runs afterwards in both
 * cases.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ItemBinder;
import app.feed.adapters.CellAdapter;
import com.daltador.alive.models.IModelBase;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCellAdapter<T> extends RecyclerView.Adapter implements ItemRangeObserver {
    private final CellAdapter cellFactory;
    /**
     * Raw list of models; every read casts its elements to IModelBase, so any other element type
     * fails with a ClassCastException at bind, id or diff time.
     */
    private final List items;

    static class CellViewHolder extends RecyclerView.ViewHolder {
        ItemBinder cell;

        CellViewHolder(ItemBinder cell) {
            super(cell.getView());
            this.cell = cell;
        }
    }

    /**
     * Diff rules: two positions match when their entry ids are equal. areContentsTheSame always
     * returns true, so a matched item is never reported as changed, and only inserts, removals and
     * moves come out of the diff.
     */
    public static class CellDiffCallback extends DiffUtil.Callback {
        List newItems;
        List oldItems;

        protected CellDiffCallback(List oldList, List newList) {
            this.oldItems = oldList;
            this.newItems = newList;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return ((IModelBase) oldItems.get(oldItemPosition)).getEntryId() == ((IModelBase) newItems.get(newItemPosition)).getEntryId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return true;
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }
    }

    /**
     * Passes removals and changes straight to the adapter. Subclasses supply onInserted and
     * onMoved and may record the lowest affected position in minPosition, which stays -1 until
     * something is recorded.
     */
    private static abstract class ListUpdateDispatcher implements ListUpdateCallback {
        protected final RecyclerView.Adapter adapter;
        protected int minPosition = -1;

        ListUpdateDispatcher(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onRemoved(int position, int count) {
            this.adapter.notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            this.adapter.notifyItemRangeChanged(position, count, payload);
        }

        public int getMinPosition() {
            return this.minPosition;
        }
    }

    protected static class InsertMoveDispatcher extends ListUpdateDispatcher {
        private final boolean notifyMoves;

        InsertMoveDispatcher(RecyclerView.Adapter adapter) {
            this(adapter, false);
        }

        InsertMoveDispatcher(RecyclerView.Adapter adapter, boolean notifyMoves) {
            super(adapter);
            this.notifyMoves = notifyMoves;
        }

        @Override
        public void onInserted(int position, int count) {
            updateMinPosition(position);
            this.adapter.notifyItemRangeInserted(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            // Moves lower minPosition only when notifyMoves is set; with the one-argument
            // constructor they are forwarded but not tracked.
            if (this.notifyMoves) {
                updateMinPosition(toPosition);
            }
            this.adapter.notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * Keeps the smallest position seen: inserts at 5 and then 2 take minPosition from -1 to 5
         * to 2, and a later insert at 7 leaves it at 2.
         */
        private void updateMinPosition(int position) {
            if (this.minPosition == -1 || this.minPosition > position) {
                this.minPosition = position;
            }
        }
    }

    static abstract class CellMatcher {
        abstract boolean matches(Object obj);
    }

    public BaseCellAdapter(CellAdapter factory, int numItems) {
        this.cellFactory = factory;
        // numItems is only the initial capacity; the list starts empty.
        this.items = new ArrayList(numItems);
    }

    public final void bindItem(CellViewHolder holder, int position) {
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null from the factory is replaced by the subclass's createFallbackCell, so every
        // holder wraps a non-null cell.
        ItemBinder cell = getCellFactory().createViewHolder(parent, viewType);
        return new CellViewHolder(cell == null ? createFallbackCell(parent) : cell);
    }

    public void removeItemById(long id) {
        // Only the first item with the given id is removed; if none matches, nothing changes and
        // no notification is sent.
        int pos = -1;
        List items = this.items;
        for (int i = 0; i < items.size(); i++) {
            if (((IModelBase) items.get(i)).getEntryId() == id) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            items.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    public void removeItemAt(int pos) {
        // No bounds check here: an index outside 0..size-1 throws from ArrayList.remove before any
        // notification.
        this.items.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Swaps the contents without notifying; setItemsWithAnimation calls it after the diff is
     * computed, and the dispatch that follows reports the changes.
     */
    void replaceItems(List newItems) {
        this.items.clear();
        this.items.addAll(newItems);
    }

    void notifyMatchingItems(CellMatcher matcher, Object payload) {
        List items = this.items;
        for (int i = 0; i < items.size(); i++) {
            // Each matching position gets its own notifyItemChanged with the same payload, e.g.
            // matches at 1 and 4 give two single-item changes.
            if (matcher.matches((IModelBase) items.get(i))) {
                notifyItemChanged(i, payload);
            }
        }
    }

    protected CellDiffCallback createDiffCallback(List oldItems, List newItems) {
        return new CellDiffCallback(oldItems, newItems);
    }

    protected void bindCell(ItemBinder cell, IModelBase item, int position) {
    }

    @Override
    public void onItemRangeChanged(int startPosition, int endPosition, Object payload) {
        // endPosition is inclusive: 2 to 5 notifies 4 items starting at 2; a negative bound or an
        // end before the start is ignored.
        if (startPosition >= 0 && endPosition >= 0 && endPosition >= startPosition) {
            notifyItemRangeChanged(startPosition, (endPosition - startPosition) + 1, payload);
        }
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The id is the item's entry id, the same value the diff uses for identity.
     */
    public long getItemId(int position) {
        return getItemAt(position).getEntryId();
    }

    public int getItemViewType(int position) {
        // The factory derives the view type from the model, and onCreateViewHolder passes that
        // type back to the same factory.
        return getCellFactory().getViewType(getItemAt(position));
    }

    protected abstract ItemBinder createFallbackCell(ViewGroup parent);

    public void clearItems() {
        // Goes through the diff, so each current item is reported as removed rather than through a
        // full data-set refresh.
        setItems(new ArrayList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CellViewHolder) holder, position);
    }

    public final void bindItemWithPayloads(CellViewHolder holder, int position, List<Object> payloads) {
        IModelBase item = getItemAt(position);
        ItemBinder cell = holder.cell;
        // An empty payload list means a full bind with the model; otherwise the cell receives only
        // the payloads.
        if (payloads.isEmpty()) {
            cell.bind(item);
        } else {
            cell.onPayloads(payloads);
        }
        bindCell(cell, item, position);
    }

    protected void onDetachCell(ItemBinder cell) {
    }

    public final void detachHolder(CellViewHolder holder) {
        // Base detach handling runs before the subclass hook onDetachCell sees the cell.
        super.onViewDetachedFromWindow(holder);
        onDetachCell(holder.cell);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((CellViewHolder) holder);
    }

    public IModelBase findFirstByViewType(int viewType) {
        // Returns the first item in list order whose own view type matches, or null;
        // findLastByViewType scans from the end instead.
        for (IModelBase item : (List<IModelBase>) getItems()) {
            if (item.getViewType() == viewType) {
                return item;
            }
        }
        return null;
    }

    public IModelBase findLastByViewType(int viewType) {
        List items = getItems();
        for (int i = items.size() - 1; i >= 0; i--) {
            IModelBase item = (IModelBase) items.get(i);
            if (item.getViewType() == viewType) {
                return item;
            }
        }
        return null;
    }

    public void setItems(List newItems) {
        setItemsWithCallback(newItems, null);
    }

    public void setItemsWithCallback(List newItems, ListUpdateCallback callback) {
        setItemsWithAnimation(newItems, callback, false);
    }

    public void setItemsWithAnimation(List newItems, ListUpdateCallback callback, boolean short_animation) {
        // The current items are snapshotted and diffed against newItems before the swap.
        // short_animation is passed as DiffUtil's detectMoves flag, so moves are reported only
        // when it is true.
        List oldItems = new ArrayList(this.items);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(createDiffCallback(oldItems, newItems), short_animation);
        replaceItems(newItems);
        // With a caller's callback this adapter receives no notify calls itself; whatever
        // notifications happen are up to that callback.
        if (callback == null) {
            diff.dispatchUpdatesTo(this);
        } else {
            diff.dispatchUpdatesTo(callback);
        }
    }

    protected final IModelBase getItemAt(int position) {
        return (IModelBase) this.items.get(position);
    }

    public CellAdapter getCellFactory() {
        return this.cellFactory;
    }

    protected List getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindItemWithPayloads((CellViewHolder) holder, position, payloads);
    }
}
