package com.daltador.alive.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * List row that reveals its actions by a horizontal swipe. The first child holds the actions and
 * lies behind; the last child is the row itself and is dragged to the left over them. A release
 * past half the actions' width (or a fling) opens the row; otherwise it closes again.
 */
public class SwipeRevealLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private boolean open;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(getChildCount() - 1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (secondaryView != null) {
            // The actions stand at the right edge, behind the row.
            int width = secondaryView.getMeasuredWidth();
            int parentRight = right - left - getPaddingRight();
            secondaryView.layout(parentRight - width, secondaryView.getTop(), parentRight, secondaryView.getBottom());
        }
        if (mainView != null && open && secondaryView != null)
            mainView.offsetLeftAndRight(-secondaryView.getWidth() - mainView.getLeft() + getPaddingLeft());
    }

    public boolean isOpened() {
        return open;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private void moveTo(boolean opened, boolean animation) {
        open = opened;
        if (mainView == null || secondaryView == null)
            return;
        int target = opened ? getPaddingLeft() - secondaryView.getWidth() : getPaddingLeft();
        if (animation) {
            if (dragHelper.smoothSlideViewTo(mainView, target, mainView.getTop()))
                ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mainView.offsetLeftAndRight(target - mainView.getLeft());
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true))
            ViewCompat.postInvalidateOnAnimation(this);
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView && secondaryView != null;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int min = getPaddingLeft() - secondaryView.getWidth();
            return Math.max(min, Math.min(left, getPaddingLeft()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return secondaryView == null ? 0 : secondaryView.getWidth();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int shown = getPaddingLeft() - releasedChild.getLeft();
            boolean opened = xvel < 0 || (xvel == 0 && shown > secondaryView.getWidth() / 2);
            moveTo(opened, true);
        }
    }
}
