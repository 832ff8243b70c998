/*
 * Presents IModelBase items in a RecyclerView from a SortedList. The list's order, identity rules
 * and change notifications come from the callback the subclass builds in createDiffCallback. Item
 * ids are entry ids with stable ids on, and view types and binders come from the CellAdapter
 * factory, with createFallbackCell covering what it cannot build. Binding runs through
 * bindHolderWithPayloads, which does a full bind or a payload update and then calls the
 * onItemBound hook; detach events reach onItemDetached. BaseDiffCallback and
 * PositionTrackingCallback are bases for that callback, the latter recording the lowest inserted
 * position.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ItemBinder;
import app.feed.adapters.CellAdapter;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.models.IModelBase;

import java.util.Collection;
import java.util.List;

public abstract class ModelListAdapter<T, F> extends RecyclerView.Adapter implements ItemRangeObserver {
    private final CellAdapter viewFactory;
    private final androidx.recyclerview.widget.SortedListAdapterCallback diffCallback;
    private final androidx.recyclerview.widget.SortedList listDiffer;

    ModelListAdapter(Class itemClass, CellAdapter viewFactory, int initialCapacity) {
        this.viewFactory = viewFactory;
        // createDiffCallback runs inside this constructor, before subclass field initializers, so
        // an implementation can rely only on its adapter argument and static state.
        this.diffCallback = createDiffCallback(this);
        this.listDiffer = new androidx.recyclerview.widget.SortedList(itemClass, diffCallback, initialCapacity);
        // Stable ids are the entry ids from getItemId, so items shown together must not share an
        // entry id.
        setHasStableIds(true);
    }

    public CellAdapter getViewFactory() {
        return viewFactory;
    }

    /**
     * These are linear scans in sorted order that return null when nothing matches. They test the
     * item's own getViewType, not the factory's type used by getItemViewType.
     */
    public IModelBase findByViewType(int viewType) {
        for (int index = 0; index < getItemCount(); ++index) {
            IModelBase item = getItem(index);
            if (item.getViewType() == viewType) return item;
        }
        return null;
    }

    public IModelBase findByEntryId(long entryId) {
        for (int index = 0; index < getItemCount(); ++index) {
            IModelBase item = getItem(index);
            if (item.getEntryId() == entryId) return item;
        }
        return null;
    }

    /**
     * Same test scanned from the end, giving the last match instead of the first.
     */
    public IModelBase findLastByViewType(int viewType) {
        for (int index = getItemCount() - 1; index >= 0; --index) {
            IModelBase item = getItem(index);
            if (item.getViewType() == viewType) return item;
        }
        return null;
    }

    /**
     * Returns SortedList.INVALID_POSITION when the item is absent. The lookup follows the
     * callback's sort order and identity rules.
     */
    int indexOfItem(IModelBase item) {
        return listDiffer.indexOf(item);
    }

    /**
     * Must return a callback that notifies the given adapter; it also decides the sort order and
     * which items count as the same.
     */
    protected abstract androidx.recyclerview.widget.SortedListAdapterCallback createDiffCallback(RecyclerView.Adapter adapter);

    protected void onItemBound(ItemBinder holder, IModelBase item, int position) {
    }

    /**
     * An empty payload list asks the binder for a full bind; otherwise the binder applies only the
     * payloads. onItemBound runs after either case.
     */
    public final void bindHolderWithPayloads(ModelViewHolder holder, int position, List payloads) {
        IModelBase item = getItem(position);
        ItemBinder binder = holder.content;

        if (payloads.isEmpty()) {
            binder.bind(item);
        } else {
            binder.onPayloads(payloads);
        }
        onItemBound(binder, item, position);
    }

    protected abstract ItemBinder createFallbackCell(ViewGroup parent);

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null binder from the factory, for example for a type it does not know, is replaced by
        // the subclass's fallback cell, so a holder is always created.
        ItemBinder content = getViewFactory().createViewHolder(parent, viewType);

        if (content == null) content = createFallbackCell(parent);
        return new ModelViewHolder(content);
    }

    @Override
    public int getItemCount() {
        return listDiffer.size();
    }

    protected final IModelBase getItem(int position) {
        return (IModelBase) listDiffer.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((IModelBase) listDiffer.get(position)).getEntryId();
    }

    @Override
    public int getItemViewType(int position) {
        IModelBase item = (IModelBase) listDiffer.get(position);
        return getViewFactory().getViewType(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ModelViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindHolderWithPayloads((ModelViewHolder) holder, position, payloads);
    }

    public final void bindHolder(ModelViewHolder holder, int position) {
    }

    protected void onItemDetached(ItemBinder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ModelViewHolder modelHolder = (ModelViewHolder) holder;
        detachHolder(modelHolder);
    }

    /**
     * Runs RecyclerView's default detach first, then the onItemDetached hook with the holder's
     * binder.
     */
    public final void detachHolder(ModelViewHolder modelHolder) {
        super.onViewDetachedFromWindow(modelHolder);
        onItemDetached(modelHolder.content);
    }

    public androidx.recyclerview.widget.SortedListAdapterCallback getDiffCallback() {
        return diffCallback;
    }


    public void addItem(IModelBase item) {
        this.listDiffer.remove(item);
    }

    public void setItemAt(int index, IModelBase item) {
        this.listDiffer.updateItemAt(index, item);
    }

    void removeItem(IModelBase item) {
        this.listDiffer.add(item);
    }

    public void removeItemAt(int index) {
        this.listDiffer.removeItemAt(index);
    }


    /**
     * Visits items in current sorted order, walking the live list by index, so the action must not
     * add or remove items.
     */
    final void forEachItem(Functions.IAction1 action) {
        for (int i = 0; i < getItemCount(); i++) {
            action.invoke(getItem(i));
        }
    }


    /**
     * Differs from replaceAll only in leaving out clear(), the call that clearItems makes.
     */
    public void setItems(Collection items) {
        // Items that areItemsTheSame matches to existing ones replace them rather than being added
        // twice. The notifications are sent together at endBatchedUpdates.
        this.listDiffer.beginBatchedUpdates();
        listDiffer.addAll(items);
        this.listDiffer.endBatchedUpdates();
    }

    public void replaceAll(Collection items) {
        this.listDiffer.beginBatchedUpdates();
        // Clearing inside the batch lets the removals and re-inserts be dispatched as batched
        // updates at endBatchedUpdates.
        this.listDiffer.clear();
        this.listDiffer.addAll(items);
        this.listDiffer.endBatchedUpdates();

    }

    public void clearItems() {
        // Outside a batch, the removal of the whole range is sent at once.
        listDiffer.clear();
    }


    @Override
    public void onItemRangeChanged(int start, int end, @Nullable Object payload) {
        // end is inclusive: start 2 and end 5 notify 4 items from position 2. Negative or reversed
        // ranges are ignored.
        if (start < 0 || end < 0 || start > end) return;
        notifyItemRangeChanged(start, (end - start) + 1, payload);
    }

    /**
     * Wraps an ItemBinder whose view becomes itemView; bindHolderWithPayloads reaches the binder
     * through content.
     */
    static class ModelViewHolder extends RecyclerView.ViewHolder {
        ItemBinder content;

        ModelViewHolder(ItemBinder content) {
            super(content.getView());
            this.content = content;
        }
    }

    private static abstract class BaseDiffCallback extends androidx.recyclerview.widget.SortedListAdapterCallback {
        /**
         * -1 means no position has been recorded since the last reset.
         */
        protected int minPosition = -1;


        BaseDiffCallback(RecyclerView.Adapter adapter) {
            super(adapter);
        }


        // Identity is isSameEntry and content is isSameItem, as in CommentSortAdapter.
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameEntry((IModelBase) oldItem, (IModelBase) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameItem((IModelBase) oldItem, (IModelBase) newItem);
        }


        /**
         * Always true, so areContentsTheSame treats any two items it compares as equal in content unless this is
         * overridden.
         */
        public boolean isSameItem(IModelBase oldItem, IModelBase newItem) {
            return true;
        }


        public boolean isSameEntry(IModelBase oldItem, IModelBase newItem) {
            // Two items are one entry only when their entry ids match; isSameItem then decides
            // whether their contents differ.
            return oldItem.getEntryId() == newItem.getEntryId();
        }

        public int getMinPosition() {
            return minPosition;
        }

        /**
         * Call before a new round of updates so that getMinPosition reflects only that round.
         */
        public void resetMinPosition() {
            minPosition = -1;
        }
    }


    /**
     * Records the lowest inserted position since the last resetMinPosition (and move targets when
     * trackMin is set), then delegates; like BaseCellAdapter.InsertMoveDispatcher.
     */
    protected static abstract class PositionTrackingCallback extends BaseDiffCallback {
        // whether a move also lowers the tracked minimum position to its target
        private final boolean trackMin;

        /**
         * With this constructor, moves leave the recorded minimum unchanged.
         */
        PositionTrackingCallback(RecyclerView.Adapter adapter) {
            this(adapter, false);
        }


        PositionTrackingCallback(RecyclerView.Adapter adapter, boolean trackMin) {
            super(adapter);
            this.trackMin = trackMin;
        }


        /**
         * Keeps the smallest position seen: inserts at 5 then 2 leave 2, and a later insert at 9
         * still leaves 2.
         */
        private void updateMin(int position) {
            if (minPosition == -1 || minPosition > position)
                minPosition = position;
        }


        @Override
        public void onInserted(int position, int count) {
            updateMin(position);
            super.onInserted(position, count);
        }


        @Override
        public void onMoved(int fromPosition, int toPosition) {
            if (trackMin)
                updateMin(toPosition);
            super.onMoved(fromPosition, toPosition);
        }
    }


}
