/*
 * Keeps a vertical scroll view inside a ViewPager2 from losing its drags to the pager. On each
 * touch it records the down point, and when a move's vertical distance beats its horizontal
 * distance it walks up the view tree to the nearest ViewPager2 and turns off the pager's user
 * input. Lifting or cancelling the touch clears the start point and turns input back on, so the
 * pager stays locked only for that gesture. Every event is then passed on to NestedScrollView's
 * own dispatch.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollViewAtViewPager2 extends NestedScrollView {

    private int touchStartX = 0;
    private int touchStartY = 0;
    public NestedScrollViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks the parents upward and stops at the first ViewPager2. Returns null if the chain
     * reaches a parent that is not a View without finding one.
     */
    private ViewPager2 findParentViewPager() {
        ViewPager2 viewPager = null;
        View currentView = getParent() instanceof View ? (View) getParent() : null;

        // Keep checking parent until a ViewPager2 is found or no more parents
        while (currentView != null && !(currentView instanceof ViewPager2) && currentView.getParent() instanceof View) {
            currentView = (View) currentView.getParent();
        }

        // Cast to ViewPager2 if found
        if (currentView instanceof ViewPager2) {
            viewPager = (ViewPager2) currentView;
        }
        return viewPager;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 不需要禁止父容器（ViewPager2）的滚动
                touchStartX = 0;
                touchStartY = 0;
                ViewPager2 viewPager = findParentViewPager();
                if (viewPager != null) {
                    // 恢复ViewPager2的滚动
                    viewPager.setUserInputEnabled(true);
                }

                break;

            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) ev.getX();
                touchStartY = (int) ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                int currentX = (int) ev.getX();
                int currentY = (int) ev.getY();
                // Example: down at (100,100), now at (110,160): 10 < 60, so the pager is locked. A
                // tie or a mostly sideways drag leaves the pager's state as it was.
                if (Math.abs(currentX - touchStartX) < Math.abs(currentY - touchStartY)) {
                    // 禁止父容器（ViewPager2）的滚动
                    ViewPager2 parentViewPager = findParentViewPager();
                    if (parentViewPager != null) {
                        parentViewPager.setUserInputEnabled(false);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
