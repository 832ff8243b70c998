/*
 * A FrameLayout that reports flings as swipes in four directions to a SwipeHandler, while still
 * dispatching every touch to its children normally. dispatchTouchEvent feeds each event to a
 * GestureDetector first, and its listener classifies a fling by its dominant axis.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.daltador.alive.common.help_classes.SwipeHelper;

public class SwipeView extends FrameLayout {

    /**
     * Every method is empty, so a handler overrides only the directions it needs.
     */
    public static class SwipeHandler {
        public void onSwipeUp() {}
        public void onSwipeRight() {}
        public void onSwipeLeft() {}
        public void onSwipeDown() {}
    }

    private final GestureDetector gestureDetector;
    private SwipeView.SwipeHandler swipeHandler;

    public SwipeView(Context context, AttributeSet attrs) {
        this (context, attrs, -1);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees events before the children do, so swipes are caught even over children
        // that consume touches.
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);

        // Reports the event as handled whatever the children returned, so this view keeps
        // receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        return super.onFilterTouchEventForSecurity(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Fling velocities from GestureDetector are in pixels per second.
         */
        private final int velocityThreshold = 150;
        private final int distanceThreshold = SwipeHelper.getThreshold(getResources());

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // The larger displacement picks the axis, and a tie goes to the vertical check;
                // both distance and speed must pass their thresholds. Example: dx -300, dy 40 and
                // vx -900 make a left swipe when the distance threshold is below 300.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > distanceThreshold && Math.abs(velocityX) > velocityThreshold) {
                        if (diffX > 0) {
                            if (swipeHandler != null) {
                                swipeHandler.onSwipeRight();
                            }
                        } else {
                            if (swipeHandler != null) {
                                swipeHandler.onSwipeLeft();
                            }
                        }
                    }
                } else
                if (Math.abs(diffY) > distanceThreshold && Math.abs(velocityY) > velocityThreshold) {
                    if (diffY > 0) {
                        if (swipeHandler != null) {
                            swipeHandler.onSwipeDown();
                        }
                    } else {
                        if (swipeHandler != null) {
                            swipeHandler.onSwipeUp();
                        }
                    }
                }
            } catch (Exception ignored) {

            }
            return false;
        }
    }

    public void setSwipeHandler(SwipeHandler handler) {
        swipeHandler = handler;
    }
}
