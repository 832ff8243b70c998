/*
 * Static helpers that find the RecyclerView child lying across the list's horizontal or vertical
 * midline, and that paint or remove a linear gradient on a TextView's text. The finder methods
 * scan attached children in index order and pass the test to isHorizontallyCentered or
 * isVerticallyCentered, which compare on-screen coordinates, so the first matching child wins. The
 * gradient helpers replace the shader on the TextView's paint and then invalidate, so the change
 * is drawn.
 */
package com.daltador.alive.utils;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewUtils {

    /**
     * Returns null when the list has no attached children or when none covers the midline, so
     * callers must handle null.
     */
    public static View findHorizontalCenterChild(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = recyclerView.getChildAt(i);
                if (isHorizontallyCentered(recyclerView, view)) {
                    return view;
                }
            }
        }

        return null;
    }

    /**
     * Converts the centred child into its adapter position. When no child covers the midline it
     * returns the attached child count instead, which is 0 for an empty list.
     */
    public static int getHorizontalCenterPosition(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = recyclerView.getChildAt(i);
                if (isHorizontallyCentered(recyclerView, view)) {
                    return recyclerView.getChildAdapterPosition(view);
                }
            }
        }

        return childCount;
    }

    public static View findVerticalCenterChild(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = recyclerView.getChildAt(i);
                if (isVerticallyCentered(recyclerView, view)) {
                    return view;
                }
            }
        }

        return null;
    }

    /**
     * Same lookup along the vertical axis, with the same child-count result when nothing is
     * centred.
     */
    public static int getVerticalCenterPosition(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = recyclerView.getChildAt(i);
                if (isVerticallyCentered(recyclerView, view)) {
                    return recyclerView.getChildAdapterPosition(view);
                }
            }
        }

        return childCount;
    }

    /**
     * Both edges are inclusive. Example: a list at screen x 100 with width 300 has its centre at
     * 250. A child at x 200 with width 50 spans 200 to 250 and counts as centred. Its neighbour
     * starting at 250 also matches, so the finders pick the lower index.
     */
    public static boolean isHorizontallyCentered(RecyclerView recyclerView, View view) {
        int childCount = recyclerView.getChildCount();
        int[] recyclerViewLocation = new int[2];
        int[] childLocation = new int[2];

        recyclerView.getLocationOnScreen(recyclerViewLocation);
        int recyclerViewCenterX = recyclerViewLocation[0] + recyclerView.getWidth() / 2;
        if (childCount > 0) {
            view.getLocationOnScreen(childLocation);
            if (childLocation[0] <= recyclerViewCenterX && (childLocation[0] + view.getWidth() >= recyclerViewCenterX)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isVerticallyCentered(RecyclerView recyclerView, View view) {
        int childCount = recyclerView.getChildCount();
        int[] recyclerViewLocation = new int[2];
        int[] childLocation = new int[2];

        recyclerView.getLocationOnScreen(recyclerViewLocation);
        int recyclerViewCenterY = recyclerViewLocation[1] + recyclerView.getHeight() / 2;
        if (childCount > 0) {
            view.getLocationOnScreen(childLocation);
            if (childLocation[1] <= recyclerViewCenterY && (childLocation[1] + view.getHeight() >= recyclerViewCenterY)) {
                return true;
            }
        }

        return false;
    }

    public static void setHorizontalGradient(TextView view, int[] colors) {
        // The gradient length is estimated as text size times character count, e.g. 40 px text of
        // 5 characters gives 200 px. MIRROR reflects the colours beyond that length, and null
        // positions spread the colours evenly.
        Shader textShader = new LinearGradient(0, 0, view.getPaint().getTextSize() * view.getText().length(), 0, colors,
                null, Shader.TileMode.MIRROR);
        view.getPaint().setShader(textShader);
        view.invalidate();
    }

    public static void setVerticalGradient(TextView view, int[] colors) {
        // With three fixed stops, colors must hold exactly three entries, because LinearGradient
        // rejects arrays of different lengths. The gradient runs from y 0 to the text size, and
        // CLAMP holds the end colours outside that range.
        float[] positions = new float[] { 0.3f, 0.5f, 1f };
        Shader textShader = new LinearGradient(0, 0, 0, view.getPaint().getTextSize(), colors, positions,
                Shader.TileMode.CLAMP);
        view.getPaint().setShader(textShader);
        view.invalidate();
    }

    public static void clearGradient(TextView view) {
        view.getPaint().setShader(null);
        view.invalidate();
    }

}
