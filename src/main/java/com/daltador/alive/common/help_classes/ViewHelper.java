package com.daltador.alive.common.help_classes;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers on views: where a view is on screen, how big it wants to be, and a few state
 * changes.
 */
public final class ViewHelper {

    /** A measured size. */
    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private ViewHelper() {
    }

    /** The view's bounds in screen coordinates. */
    public static Rect getScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static Rect getViewRect(View view) {
        return getScreenRect(view);
    }

    /** The screen bounds moved up by the status bar, so they match the window's content area. */
    public static Rect getViewRect(View view, int statusBarHeight) {
        Rect rect = getScreenRect(view);
        rect.offset(0, -statusBarHeight);
        return rect;
    }

    /** The size the view wants when nothing limits it. */
    public static Size measureSize(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return new Size(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** A rectangle at 0,0 with the size the view wants. */
    public static Rect getRect(View view) {
        Size size = measureSize(view);
        return new Rect(0, 0, size.getWidth(), size.getHeight());
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void setActive(View view, boolean active) {
        view.setActivated(active);
    }

    /** Enables or disables the view; a disabled view is shown faded. */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }
}
