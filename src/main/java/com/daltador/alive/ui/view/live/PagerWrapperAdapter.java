/*
 * Wraps a RecyclerView adapter for a RecyclerViewPager: the item count, ids, view types, creation
 * and binding go to the inner adapter. Each bound item is then resized to fill the pager along its
 * scroll axis. Observers registered on the wrapper are also registered on the inner adapter, so
 * the inner adapter's change notifications reach the RecyclerView directly.
 */
package com.daltador.alive.ui.view.live;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PagerWrapperAdapter extends RecyclerView.Adapter {

    RecyclerView.Adapter innerAdapter;

    private final RecyclerViewPager pager;

    public PagerWrapperAdapter(RecyclerViewPager pager, RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        this.pager = pager;
        // Copies the inner adapter's stable-id setting; the override below writes it back to both
        // adapters.
        setHasStableIds(adapter.hasStableIds());
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return innerAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        innerAdapter.onBindViewHolder(holder, position);
        final View holderView = holder.itemView;
        final ViewGroup.LayoutParams layoutParams;
        // An item without layout params gets MATCH_PARENT on both sides before one axis is
        // overwritten.
        if (holderView.getLayoutParams() == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = holderView.getLayoutParams();
        }
        // If canScrollHorizontally() is true, the width becomes the pager's inner width; otherwise the height becomes
        // its inner height. Example: a pager 1080 wide with 20 padding on each side gives 1040.
        if (pager.getLayoutManager().canScrollHorizontally()) {
            layoutParams.width = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        } else {
            layoutParams.height = pager.getHeight() - pager.getPaddingTop() - pager.getPaddingBottom();
        }
        // Only the scroll-axis dimension is replaced; the other dimension keeps its value from the
        // item's params.
        holderView.setLayoutParams(layoutParams);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Both adapters get the observer, and unregistering below removes it from both, which
        // keeps the two paired.
        innerAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
        innerAdapter.setHasStableIds(hasStableIds);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        innerAdapter.unregisterAdapterDataObserver(observer);
    }
}
