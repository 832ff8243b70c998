/*
 * Gives every RecyclerView item the same margin in pixels on all four sides, so neighbouring items
 * end up twice the margin apart.
 */
package com.daltador.alive.common.help_classes;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DecoratorMargin extends RecyclerView.ItemDecoration {
    private int margin;

    public DecoratorMargin(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
