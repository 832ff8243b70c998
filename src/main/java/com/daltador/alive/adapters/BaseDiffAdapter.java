/*
 * Keeps a RecyclerView's rows in one mutable list and turns each data change into fine-grained
 * notifications by running DiffUtil between a copy of the old list and the new one. Merging
 * updates append or prepend the incoming items and drop duplicates. The diff then runs either on
 * the caller's thread or on a new background thread, with the result applied on the main thread.
 * Subclasses supply the item view factory and may add binding after each bind. Every element is
 * cast to ListItem, whose equality and hash also drive the de-duplication.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.help_classes.LogHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import sortlist.ItemBinder;
import sortlist.ItemViewFactory;
import sortlist.ListItem;

/**
 * Базовый класс адаптера с поддержкой DiffUtil
 */
public abstract class BaseDiffAdapter extends RecyclerView.Adapter {

    /**
     * Live backing list read by every count, bind and diff. It is only refilled in place through
     * replaceData, so the reference returned by getData stays current.
     */
    private List data = new ArrayList();
    private volatile Disposable updateDisposable;

    BaseDiffAdapter() {
    }

    /**
     * Holder that keeps the ItemBinder whose view it wraps, so binding goes through the binder
     * rather than the raw view.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemBinder content;

        ItemHolder(ItemBinder itemBinder) {
            super(itemBinder.getView());
            content = itemBinder;
        }
    }

    /**
     * Pairs a computed diff with the list it was computed against, so that exact list is installed
     * before the diff is dispatched.
     */
    class DiffResultWrapper {
        private List newData;
        private DiffUtil.DiffResult diffResult;

        public DiffResultWrapper(DiffUtil.DiffResult diffResult, List newData) {
            this.diffResult = diffResult;
            this.newData = newData;
        }

        public List getNewData() {
            return newData;
        }

        public DiffUtil.DiffResult getDiffResult() {
            return diffResult;
        }
    }

    /**
     * Bridges DiffUtil to ListItem: identity, content equality and change payloads are all decided
     * by the old item, compared against the new item at the given positions.
     */
    static class DiffCallback extends DiffUtil.Callback {

        List oldList;
        List newList;

        protected DiffCallback(List oldList, List newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return ((ListItem) this.oldList.get(oldItemPosition)).
                    areContentsTheSame((ListItem) this.newList.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return ((ListItem) this.oldList.get(oldItemPosition)).
                    areItemsTheSame((ListItem) this.newList.get(newItemPosition));
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return ((ListItem) this.oldList.get(oldItemPosition)).
                    getChangePayload((ListItem) this.newList.get(newItemPosition));
        }

        @Override
        public int getNewListSize() {
            return newList.size();

        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }
    }

    /**
     * Diffs against a snapshot taken now, on a new background thread, then applies the result on
     * the main thread. If data changed in the meantime, the precomputed diff no longer matches the
     * adapter's contents, so the update is redone synchronously against the current list. Errors
     * are only logged.
     */
    private void computeDiffAsync(final List items, boolean autoRefresh, boolean prepend, boolean seq) {
        final List snapshot = new ArrayList(data);
        updateDisposable =
                Flowable.just(items)
                        .subscribeOn(Schedulers.newThread())
                        .map(list -> computeDiffResult(snapshot, autoRefresh, prepend, seq, list))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    // Compared with equals, so a list holding the same items in
                                    // the same order counts as unchanged.
                                    if (data.equals(snapshot))
                                        applyDiffResult(result);
                                    else
                                        applyDiffSync(items, autoRefresh, prepend, seq);
                                },
                                LogHelper::error
                        );

    }

    /**
     * Copies into the existing list instead of reassigning, keeping the field and any reference
     * from getData pointing at the current rows.
     */
    private void replaceData(List d) {
        data.clear();
        data.addAll(d);
    }

    /**
     * With autoRefresh the result is the old list plus the new items, keeping the first occurrence
     * of each equal item. Example: old [A, B] and items [B, C]; appending gives [A, B, B, C] and
     * then [A, B, C], while prepending gives [B, C, A, B] and then [B, C, A]. The seq flag is
     * DiffUtil's detect-moves switch.
     */
    private DiffResultWrapper computeDiffResult(List originalData, boolean autoRefresh, boolean prepend, boolean seq, List items) {
        if (autoRefresh) {
            List res = new ArrayList(originalData);
            if (prepend)
                res.addAll(0, items);
            else
                res.addAll(items);
            // LinkedHashSet drops later duplicates by ListItem equals and hashCode while
            // preserving insertion order.
            LinkedHashSet<ListItem> set = new LinkedHashSet<>(res);
            res.clear();
            res.addAll(set);
            items = res;
        }
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(originalData, items), seq);
        return new DiffResultWrapper(diffResult, items);
    }

    /**
     * Data must be replaced before dispatching, because the adapter callbacks fired by the
     * dispatch read the new list.
     */
    private void applyDiffResult(DiffResultWrapper result) {
        replaceData(result.getNewData());
        result.getDiffResult().dispatchUpdatesTo(this);
    }

    /**
     * Replaces the rows wholesale without merging; the diff is computed against a copy taken
     * before replaceData clears the list.
     */
    private void setDataWithDiff(List newDdata, boolean seq) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(new ArrayList(data), newDdata), seq);
        replaceData(newDdata);
        diffResult.dispatchUpdatesTo(this);
    }

    private void applyDiffSync(List items, boolean autoRefresh, boolean prepend, boolean seq) {
        // The copy matters because the DiffResult calls back into the callback for change payloads
        // during dispatch, after replaceData has already rewritten data in place.
        List originalData = new ArrayList(data);
        if (autoRefresh) {
            List res = new ArrayList(data);
            if (prepend)
                res.addAll(0, items);
            else
                res.addAll(items);
            LinkedHashSet<ListItem> set = new LinkedHashSet<>(res);
            res.clear();
            res.addAll(set);
            items = res;
        }

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(originalData, items), seq);
        DiffResultWrapper result = new DiffResultWrapper(diffResult, items);

        replaceData(result.getNewData());
        result.getDiffResult().dispatchUpdatesTo(this);
    }

    /**
     * Called for each created holder to obtain the factory that builds the row view for a view
     * type.
     */
    abstract ItemViewFactory createItemFactory();


    /**
     * Empty hook. Row binding happens in bindHolderWithPayloads, which the payload-taking
     * onBindViewHolder calls.
     */
    public void bindHolder(ItemHolder holder, int position) {

    }


    protected void onBindItem(ItemBinder holder, ListItem item) {

    }


    public void bindHolderWithPayloads(ItemHolder holder, int position, List payloads) {
        ListItem item = getItem(position);
        ItemBinder contentView = holder.content;
        // An empty payload list means a full rebind; otherwise only the changes carried in the
        // payloads are applied.
        if (payloads.isEmpty()) {
            contentView.bind(item);
        } else {
            contentView.bindItemPayloads(payloads, item);
        }

        // additional binding logic
        onBindItem(contentView, item);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemViewFactory factory = createItemFactory();
        ItemBinder itemBinder = factory.create(viewGroup, viewType);
        return new ItemHolder(itemBinder);
    }

    /**
     * Remove item
     */
    public void removeItem(ListItem item) {
        // Removes the first occurrence, which is the element indexOf found, so the notified index
        // matches. An item that is not in the list is ignored.
        int index = data.indexOf(item);
        if (index >= 0) {
            data.remove(item);
            notifyItemRemoved(index);
        }
    }

    /**
     * Swaps in the new item and notifies with the payload the old item computes against it; the
     * position must be in range.
     */
    public void updateItem(int position, ListItem newItem) {
        ListItem oldItem = (ListItem) data.set(position, newItem);
        notifyItemChanged(position, oldItem.getChangePayload(newItem));
    }

    /**
     * Like updateItem, but the caller supplies the payload instead of the old item computing it.
     */
    public void replaceItemWithPayload(int position, ListItem newItem, Object changePayload) {
        data.set(position, newItem);
        notifyItemChanged(position, changePayload);
    }

    /**
     * Returns the live list, not a copy; changes made through it trigger no notification.
     */
    public List getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder, position);
    }

    /**
     * Add new data to the end of the list, computing the diff off the main thread.
     *
     * @param items new data
     */
    public void updateDataAsync(List items) {
        computeDiffAsync(items, true, false, true);
    }

    /**
     * Merges data into the current rows, placing it before them when prepend is set, either on a
     * background thread or immediately depending on async.
     */
    public void updateData(List data, boolean prepend, boolean async) {
        if (async) {
            computeDiffAsync(data, true, prepend, true);
        } else {
            applyDiffSync(data, true, prepend, true);
        }
    }

    /**
     * Appends through the asynchronous merge; if an equal item is already present, that existing
     * row keeps its place and the new one is dropped.
     */
    public void addItemAsync(ListItem item) {
        computeDiffAsync(Collections.singletonList(item), true, false, true);
    }

    /**
     * Replace data in adapter and dispatch the computed diff.
     */
    public void setNewData(List data) {
        setDataWithDiff(data, true);
    }

    /**
     * Add item to the end of the list.
     */
    public void insertItem(ListItem item, boolean async) {
        if (async) {
            addItemAsync(item);
        } else {
            // The synchronous path also de-duplicates, so inserting an item equal to an existing
            // one leaves the row order unchanged.
            applyDiffSync(Collections.singletonList(item), true, false, true);
        }
    }

    protected ListItem getItem(int position) {
        return (ListItem) data.get(position);
    }

    /**
     * RecyclerView routes binding here; payloads are passed on so that partial updates can skip a
     * full rebind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolderWithPayloads((ItemHolder) holder, position, payloads);
    }
}
