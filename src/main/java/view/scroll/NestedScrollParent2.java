/*
 * Extends the nested scrolling parent callbacks with a type argument on each, so a parent can
 * handle touch and non-touch scrolls separately.
 */
package view.scroll;

import android.view.View;

import androidx.core.view.NestedScrollingParent;

public interface NestedScrollParent2 extends NestedScrollingParent {
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxStep, int dyStep, int dxOther, int dyOther, int type);

    void onNestedScrollAccepted(View child, View target, int nestedScrollAxes, int type);

    boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type);

    void onStopNestedScroll(View target, int type);
}
