package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * 支持嵌套在ViewPager2中的ConvenientBanner，解决滑动冲突
 */
public class NestedConvenientBanner<T> extends ConvenientBanner<T> {
    
    /**
     * Scaled touch slop in pixels. A move must exceed it, after axis scaling, before the parent's
     * intercept state is changed again.
     */
    private int touchSlop = 0;
    /**
     * Position of the last ACTION_DOWN in this view's coordinates. MOVE deltas are measured from
     * here, not from the previous event.
     */
    private float downX = 0f;
    private float downY = 0f;

    public NestedConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }
    
    /**
     * True when the first child can scroll along the pager's axis the way a finger moving by delta
     * would push it. Only the sign of delta counts, and 0 gives direction 0. Returns false with no
     * child or an unknown orientation.
     */
    private boolean isTouchArgumentsValid(int orientation, Float delta) {
        int direction = (int) Math.signum(-delta); // Negate delta because touch and scroll events have opposite directions
        View view = getChild();
        
        if (view == null) {
            return false;
        }

        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {  // 0
            return view.canScrollHorizontally(direction);
        } else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {  // 1
            return view.canScrollVertically(direction);
        }
        return false;
    }
    
    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
    
    private void handleTouch(MotionEvent ev) {
        // Find parent ViewPager2 to get orientation information
        ViewPager2 viewPager = findParentViewPager();
        if (viewPager == null) {
            return;
        }
        
        // The pager's orientation decides which axis counts as parallel. The child is checked only
        // along that axis.
        int pagerOrientation = viewPager.getOrientation();

        // Check if the child can scroll along the pager's orientation
        if (!isTouchArgumentsValid(pagerOrientation, -1f) && !isTouchArgumentsValid(pagerOrientation, 1f)) {
            // Leaves the parent's intercept state untouched, so a child that cannot scroll along
            // the pager axis either way never holds the gesture.
            return;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // We don't know gesture direction yet, disallow parent to intercept
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float diffX = ev.getX() - downX;
            float diffY = ev.getY() - downY;
            
            // The pager axis is halved, so it must exceed twice the other axis to count as
            // parallel. Example with a horizontal pager: 40px right and 25px down scale to X=20,
            // Y=25, which is treated as perpendicular.
            boolean prioritizeHorizontal = pagerOrientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // Halve the X movement if the pager is horizontal
            float scaledDiffX = Math.abs(diffX) * (prioritizeHorizontal ? 0.5f : 1f);
            // Halve the Y movement if the pager is vertical
            float scaledDiffY = Math.abs(diffY) * (prioritizeHorizontal ? 1f : 0.5f);

            // Only act once the movement exceeds the touch slop
            if (scaledDiffX > touchSlop || scaledDiffY > touchSlop) {
                // True when the dominant scaled axis is perpendicular to the pager. On a tie, the
                // move counts as horizontal.
                if (prioritizeHorizontal == scaledDiffY > scaledDiffX) {
                    // Gesture is perpendicular to the pager, allow parent to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel to the pager, check if the child can scroll in that direction
                    if (isTouchArgumentsValid(pagerOrientation, prioritizeHorizontal ? diffX : diffY)) {
                        // The child can scroll in that direction, retain event
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // The child can't scroll in that direction, allow parent to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    
    /**
     * Walks up to the nearest ViewPager2 ancestor. Returns null when the chain reaches a non-View
     * parent first, e.g. while detached.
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

    /**
     * Updates the parent's intercept state on each intercept pass but never alters the result,
     * which stays with ConvenientBanner.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }
}
