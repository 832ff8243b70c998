/*
 * Adds spacing around items in a RecyclerView, whose layout manager must be a GridLayoutManager,
 * splitting each gap between neighbouring columns so every column gets an equal share.
 */
package com.daltador.alive.common.ui.controls;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean reverseLayout;

    public GridSpaingItemDecoration(int spacing, boolean reverseLayout) {
        this.spacing = spacing;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
        int index = parent.getChildAdapterPosition(view);
        // Example: spacing 30 and span 3 give left/right of 0/20, 10/10 and 20/0, with a 30 gap
        // inside and no outer edges; reverseLayout gives 30/10, 20/20, 10/30 and also spaces the
        // first row's top and every bottom.
        int column = index % spanCount;

        if (reverseLayout) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (index < spanCount)
                outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (index >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
