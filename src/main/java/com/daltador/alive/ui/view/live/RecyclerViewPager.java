package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that moves one full page at a time and reports page changes. Each item is
 * stretched to the pager's size (PagerWrapperAdapter). While loading, the owner may snap a swipe
 * back with restoreCurrentPage.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void onPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> pageListeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int currentPosition = NO_POSITION;
    private int previousPosition = NO_POSITION;
    private boolean loading;
    private boolean autoScroll;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new PagerWrapperAdapter(this, adapter));
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        pageListeners.add(listener);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setIsLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * With true, the next page the pager settles on was chosen by code and is not reported.
     */
    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    /** Goes back to the page shown before the last reported change. */
    public void restoreCurrentPage() {
        if (previousPosition == NO_POSITION)
            return;
        autoScroll = true;
        smoothScrollToPosition(previousPosition);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        currentPosition = position;
        autoScroll = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null)
            return;
        View snapView = snapHelper.findSnapView(getLayoutManager());
        if (snapView == null)
            return;
        int position = getChildAdapterPosition(snapView);
        if (position == NO_POSITION || position == currentPosition)
            return;
        int old = currentPosition;
        currentPosition = position;
        if (autoScroll) {
            autoScroll = false;
            return;
        }
        previousPosition = old;
        for (OnPageChangedListener listener : new ArrayList<>(pageListeners))
            listener.onPageChanged(old, position);
    }
}
