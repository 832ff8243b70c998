package com.daltador.alive.ui.view.live;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports Integer.MAX_VALUE items (none while the inner adapter is empty) and maps each position
 * back onto the inner adapter, so paging never reaches an end.
 */
public class LoopPagerAdapter extends PagerWrapperAdapter {

    public LoopPagerAdapter(RecyclerViewPager pager, RecyclerView.Adapter adapter) {
        super(pager, adapter);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(toRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(toRealPosition(position));
    }

    public int getRealCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, toRealPosition(position));
    }

    public int toRealPosition(int position) {
        int realCount = getRealCount();
        // Example: with 3 real items, position 7 maps to 1. With an empty inner adapter this
        // divides by zero.
        return position >= realCount ? position % realCount : position;
    }

    @Override
    public int getItemCount() {
        return getRealCount() > 0 ? Integer.MAX_VALUE : 0;
    }
}
