/*
 * Stores a bit mask in each view's tag, one bit per caller, and shows the view only while the mask
 * reaches visibleSum; ImageViews and views with non-Integer tags are skipped.
 */
package com.daltador.alive.help_live;

import android.view.View;
import android.widget.ImageView;

public class ViewVisibleHelper {
    public static void clearVisibleStatus(View view) {
        view.setTag(null);
    }

    public static void setVisible(View view, int visibleCode, int visibleSum, boolean add) {
        if (view instanceof ImageView) {
            return;
        }
        // A null tag starts at visibleSum, meaning every bit is set.
        if (view.getTag() == null) {
            view.setTag(visibleSum);
        }
        if (!(view.getTag() instanceof Integer)) {
            return;
        }
        if (add) {
            view.setTag(((Integer) view.getTag()) | visibleCode);
        } else {
            view.setTag(((Integer) view.getTag()) & (~visibleCode));
        }
        // Example: with visibleSum 3, clearing bit 2 leaves 1, so the view is gone.
        view.setVisibility(((int) view.getTag()) >= visibleSum ? View.VISIBLE : View.GONE);
    }
}
