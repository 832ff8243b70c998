/*
 * ListView that runs a small touch state machine in front of normal list handling. While the state
 * is ASK_REFRESH or REFRESHING, dispatchTouchEvent consumes every event and the list never sees
 * it. In any other state events go to ListView, and each one that reaches onTouchEvent resets the
 * state to NONE.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ListViewPullToRefresh extends ListView {

    private static enum RefreshState {
        NONE,
        BEFORE_REFRESH,
        ASK_REFRESH,
        REFRESHING,
        SCROLLING
    }

    private RefreshState state = RefreshState.NONE;

    private float startY;

    public ListViewPullToRefresh(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ListViewPullToRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (state == RefreshState.ASK_REFRESH) {
            // getAction is compared without masking, so a second finger's pointer-down and
            // pointer-up match none of these branches but are still consumed.
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                handleMove(ev);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                // Only the last finger lifting resets the drag.
                if (ev.getPointerCount() == 1)
                    resetDrag();
            } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
                resetDrag();
            }
            return true;
        }
        if (state == RefreshState.REFRESHING) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void handleMove(MotionEvent ev) {
        float y = ev.getY();
        float delta = y - startY;
        // A move with delta below zero, i.e. upward relative to startY, leaves ASK_REFRESH for
        // BEFORE_REFRESH; later events then pass to the list again.
        if (state == RefreshState.ASK_REFRESH && delta < 0) {
            state = RefreshState.BEFORE_REFRESH;
            return;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // startY and state are cleared before the list handles the event.
        startY = 0;
        state = RefreshState.NONE;
        return super.onTouchEvent(ev);
    }

    private void resetDrag() {
        startY = 0;
        state = RefreshState.NONE;
    }

    public static interface PullToRefreshListener {
    }
}
