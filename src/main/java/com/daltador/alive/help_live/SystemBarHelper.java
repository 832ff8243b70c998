package com.daltador.alive.help_live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps views clear of a translucent status bar.
 */
public final class SystemBarHelper {

    private SystemBarHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarOffsetPx(context);
    }

    /**
     * Adds the status bar height to the top padding of the view, and to its height when that is
     * fixed, so that its content starts below the bar.
     */
    public static void setPadding(Context context, View view) {
        if (view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
