/*
 * Watches raw touch positions before the RecyclerView handles them. The down point is remembered,
 * and each move compares the horizontal and vertical distance from it. The nearest ViewPager2
 * ancestor, found by walking up the parent chain, has its input switched off or back on. Every
 * event is still passed on to the normal RecyclerView dispatch.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * <p>
 * RecyclerView inside a ViewPager2 that turns off the pager's user input while
 * the finger moves more vertically than horizontally, and turns it back on
 * when the gesture ends.
 */

public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Touch-down position in view coordinates, reset to 0 when the gesture ends.
     */
    private int downX = 0;
    private int downY = 0;

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取当前ViewPager2，如果有的话
     */
    private ViewPager2 findViewPager() {
        View parentView;
        if (getParent() instanceof View) {
            parentView = (View) getParent();
        } else {
            parentView = null;
        }
        // Stops at the first ViewPager2 or at the top of the view hierarchy, returning null when
        // none is found.
        while ((parentView != null) &&
                !(parentView instanceof ViewPager2) &&
                (parentView.getParent() instanceof View)) {
            parentView = (View) parentView.getParent();
        }
        return parentView instanceof ViewPager2 ? (ViewPager2) parentView : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // getAction is compared without masking, so secondary-pointer down and up events match no
        // case and pass through unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int xDiff = Math.abs(x - downX);
                int yDiff = Math.abs(y - downY);
                // Down at (100,100) and a move to (110,140) give 10 < 40, so paging is blocked,
                // while equal distances leave it alone. Once blocked, paging stays blocked for the
                // rest of the gesture even if later moves are mostly horizontal.
                if (xDiff < yDiff) {
                    ViewPager2 viewPager = findViewPager();
                    if (viewPager != null) {
                        viewPager.setUserInputEnabled(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downX = 0;
                downY = 0;
                ViewPager2 viewPager = findViewPager();
                if (viewPager != null) {
                    viewPager.setUserInputEnabled(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
