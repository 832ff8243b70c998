// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a paging
// banner over a horizontal RecyclerView that shows one page per data item, optionally loops and
// turns pages on a timer, and shows a row of page indicator points.
package com.bigkoo.convenientbanner.helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

/** Snaps the pager one page at a time and reports the selected page (modulo the real count). */
public class CBLoopScaleHelper {
    private final RecyclerView recyclerView;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageChangeListener onPageChangeListener;
    private int realCount;
    private int lastReported = -1;

    public CBLoopScaleHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrollStateChanged(rv, newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    report();
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrolled(rv, dx, dy);
                }
            }
        });
    }

    public void setRealCount(int realCount) {
        this.realCount = realCount;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /** The adapter position of the page now shown. */
    public int getCurrentItem() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            }
            return Math.max(position, 0);
        }
        return 0;
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position);
            recyclerView.post(this::report);
        }
    }

    void report() {
        if (realCount <= 0) {
            return;
        }
        int page = getCurrentItem() % realCount;
        if (page != lastReported && onPageChangeListener != null) {
            lastReported = page;
            onPageChangeListener.onPageSelected(page);
        }
    }
}
