/*
 * Works out scroll direction from changes in the first visible position and passes the visible
 * range to a subclass on every scroll event.
 */
package com.daltador.alive.ui.custom;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollDirectionListener extends RecyclerView.OnScrollListener {

    private boolean scrollingUp;
    /**
     * Starts at 0, so the first scroll event with a first position above 0 counts as scrolling
     * down.
     */
    private int lastFirstPosition;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final int first = AdvancedRecyclerView.getFirstVisiblePosition(recyclerView);
        final int last = AdvancedRecyclerView.getLastVisiblePosition(recyclerView);
        // An unchanged first position keeps the previous direction. A first position of -1 resets
        // the direction to not scrolling up and leaves lastFirstPosition as it was.
        if (first != -1) {
            if (lastFirstPosition > first) { //then scrolling up
                scrollingUp = true;
            } else if (lastFirstPosition < first) { //then scrolling down
                scrollingUp = false;
            }
            lastFirstPosition = first;
        }
        else {
            scrollingUp = false;
        }
        // Called even when first is -1, so implementations must handle that value.
        onPositionChanged(recyclerView, first, last);
    }

    public boolean isScrollingUp() {
        return scrollingUp;
    }

    protected abstract void onPositionChanged(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem);

}
