package com.daltador.alive.ui.custom;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Static helpers locate the first and last child that overlaps the visible range of a
 * RecyclerView.
 */
public abstract class AdvancedRecyclerView extends RecyclerView {

    /**
     * Iterates through a set of children until it finds the first child that is completely or
     * partially within the bounds of its container.
     *
     * @param from the index to start searching from
     * @param to the index to finish searching at
     * @param completelyVisible the child must be completely visible if true
     * @param acceptPartiallyVisible the child may be partially visible if true
     * @return the child, or null if a suitable child is not found
     */
    static View findVisibleChild(LayoutManager layoutManager, int from, int to, boolean completelyVisible,
                                            boolean acceptPartiallyVisible) {
        OrientationHelper helper;
        if (layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        // start and end are the range each child is tested against. Children are visited from,
        // from + next and so on, stopping before to.
        final int start = helper.getStartAfterPadding();
        final int end = helper.getEndAfterPadding();
        // The search walks backwards when to < from. When from == to the loop never runs and null
        // is returned.
        final int next = to > from ? 1 : -1;
        View partiallyVisible = null;
        for (int i = from; i != to; i += next) {
            final View child = layoutManager.getChildAt(i);

            // Overlap is strict. With start 0 and end 100, a child spanning 100..150 or -50..0 is
            // skipped, while 90..120 counts.
            final int childStart = helper.getDecoratedStart(child);
            final int childEnd = helper.getDecoratedEnd(child);
            // Child fits within parent
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    // Child must be within the parents bounds
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    // Without completelyVisible the first overlapping child wins, and
                    // acceptPartiallyVisible has no effect.
                    return child;
                }
            }
        }
        return partiallyVisible;
    }

    public static int getFirstVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // If getChildCount() returns 0 the search covers nothing and NO_POSITION is returned.
        View visibleChild = findVisibleChild(layoutManager, 0, layoutManager.getChildCount(), false, true);
        return visibleChild == null ? NO_POSITION : recyclerView.getChildAdapterPosition(visibleChild);
    }

    public static int getLastVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Searches from getChildCount() - 1 down to 0, with -1 as the exclusive stop.
        View visibleChild = findVisibleChild(layoutManager, layoutManager.getChildCount() - 1, -1, false, true);
        return visibleChild != null ? recyclerView.getChildAdapterPosition(visibleChild) : NO_POSITION;
    }

    protected AdvancedRecyclerView() {
        super(null);
    }
}
