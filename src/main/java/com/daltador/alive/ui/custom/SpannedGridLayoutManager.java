package com.daltador.alive.ui.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of square-ish cells in which an item may span several columns and rows. Items are placed
 * in order, each in the first free spot (row by row, left to right) where its span fits. A cell is
 * the width divided by the column count, and its height that width times the aspect ratio.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    public interface SpanSizeProvider {
        SpanSize getSpanSize(int index);
    }

    public static class SpanSize {
        public final int width;
        public final int height;

        public SpanSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final SpanSizeProvider spanSizeProvider;
    private final int columns;
    private final float cellAspectRatio;

    public SpannedGridLayoutManager(SpanSizeProvider spanSizeProvider, int columns, float cellAspectRatio) {
        this.spanSizeProvider = spanSizeProvider;
        this.columns = Math.max(1, columns);
        this.cellAspectRatio = cellAspectRatio;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0)
            return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int cellWidth = width / columns;
        int cellHeight = Math.round(cellWidth * cellAspectRatio);
        List<boolean[]> taken = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            SpanSize span = spanSizeProvider.getSpanSize(i);
            int spanW = Math.max(1, Math.min(columns, span.width));
            int spanH = Math.max(1, span.height);
            int row = 0;
            int col = 0;
            search:
            for (row = 0; ; row++) {
                for (col = 0; col + spanW <= columns; col++) {
                    if (isFree(taken, row, col, spanW, spanH))
                        break search;
                }
            }
            for (int r = row; r < row + spanH; r++) {
                while (taken.size() <= r)
                    taken.add(new boolean[columns]);
                for (int c = col; c < col + spanW; c++)
                    taken.get(r)[c] = true;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            int childWidth = cellWidth * spanW;
            int childHeight = cellHeight * spanH;
            view.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + col * cellWidth;
            int top = getPaddingTop() + row * cellHeight;
            layoutDecorated(view, left, top, left + childWidth, top + childHeight);
        }
    }

    private static boolean isFree(List<boolean[]> taken, int row, int col, int spanW, int spanH) {
        for (int r = row; r < row + spanH; r++) {
            if (r >= taken.size())
                continue;
            for (int c = col; c < col + spanW; c++) {
                if (taken.get(r)[c])
                    return false;
            }
        }
        return true;
    }
}
