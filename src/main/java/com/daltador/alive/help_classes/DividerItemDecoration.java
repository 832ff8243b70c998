/*
 * RecyclerView decoration that draws a drawable divider after every visible child except the last.
 * The constructor takes the divider from the theme's listDivider attribute. Orientation 1 puts
 * horizontal lines below items in a vertical list, and orientation 0 puts vertical lines to the
 * right of items in a horizontal list. getItemOffsets reserves the divider's intrinsic size next
 * to each item, and onDraw paints the divider into that reserved strip.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Scratch rectangle reused for every child on every draw, so drawing allocates nothing.
     */
    private final Rect bounds = new Rect();
    private Drawable divider;
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private int orientation;
    // Never assigned, so dividers are drawn starting from the first child.
    private int startIndex;

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} for a
     * RecyclerView with HORIZONTAL or VERTICAL orientation.
     *
     * @param context     Current context, it will be used to access resources.
     * @param orientation Divider orientation: 0 for horizontal, 1 for vertical.
     */
    public DividerItemDecoration(Context context, int orientation) {
        // If the theme defines no listDivider drawable, divider is null and the later getIntrinsic
        // calls throw a NullPointerException.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray must be recycled once it has been read, because it comes from a shared
        // pool.
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * Sets the orientation for this divider.
     *
     * @param orientation Divider orientation: 0 for horizontal, 1 for vertical.
     */
    public void setOrientation(int orientation) {
        // 0 and 1 match RecyclerView's HORIZONTAL and VERTICAL constants; any other value is
        // rejected.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    /**
     * Sets the {Drawable} for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    @SuppressWarnings("unused")
    public void setDivider(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            // Space is reserved below every item, including the last, even though the draw loops
            // skip the last child.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // drawHorizontal calls getLayoutManager() directly, so this guard also keeps it from
        // running without one.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding, dividers span only the padded content area and are clipped to it;
        // without it, they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // The loop stops before the last child: with 5 attached children, dividers are drawn after
        // children 0 to 3.
        for (int i = startIndex; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Decorated bounds include the bottom offset from getItemOffsets, so the divider fills
            // that strip; adding translationY makes it follow animating items. Example: a bounds
            // bottom of 200 with a translation of 10.4 gives bottom 210, and a 2px divider then
            // has top 208.
            final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // save and restore bracket the clipRect, so the clip doesn't leak into later drawing on
        // the same canvas.
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = startIndex; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // The same calculation on the horizontal axis: the divider's right edge is the
            // decorated right edge plus the rounded translationX.
            final int right = bounds.right + Math.round(ViewCompat.getTranslationX(child));
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }
}
