/*
 * Tracks whether a view is pressed and reports changes to a TouchStateCallback, while still
 * letting the view handle moves and clicks. The constructor installs the listener as both the
 * touch and click listener, so a listener set on the view later replaces it. setState reports only
 * real changes between NORMAL and TOUCHED, and clicks pass straight to the callback.
 */
package com.daltador.alive.help_classes;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.help_classes.TouchStateCallback.TouchState;

public class TouchStateListener implements View.OnTouchListener, View.OnClickListener {
    private TouchStateCallback listener;

    public TouchStateListener(View view, TouchStateCallback listener) {
        this.view = view;
        this.listener = listener;
        this.view.setOnTouchListener(this);
        this.view.setOnClickListener(this);
    }

    /**
     * Field initialisers run before the constructor body, so state is already NORMAL when the
     * listener is installed.
     */
    private TouchState state = TouchState.NORMAL;
    private boolean touchActive;
    private View view;
    private boolean moved;
    private long pressTime;

    private void setState(TouchState touchState) {
        if (state == touchState)
            return;
        state = touchState;
        listener.onTouchStateChanged(state);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // touchActive turns on at the first ACTION_DOWN and is never cleared, so only events
        // before the first press are consumed and ignored.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            touchActive = true;
        if (!touchActive)
            return true;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setState(TouchState.TOUCHED);
                pressTime = System.currentTimeMillis();
                moved = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                setState(TouchState.NORMAL);
                break;
            case MotionEvent.ACTION_UP:
                setState(TouchState.NORMAL);
                // A press that moved and lasted at least 300 ms gets a manual click when released
                // inside the view's screen rectangle while the view is not pressed. For example, a
                // drag released 450 ms after ACTION_DOWN inside the view clicks, while one
                // released at 200 ms gets no manual click.
                if (moved && System.currentTimeMillis() - pressTime >= 300) {
                    moved = false;
                    pressTime = 0;
                    Rect rect = ViewHelper.getViewRect(view);
                    if (motionEvent.getRawX() < rect.left
                            || motionEvent.getRawY() < rect.top
                            || motionEvent.getRawX() > rect.right
                            || motionEvent.getRawY() > rect.bottom
                    )
                        break;
                    if (!view.isPressed())
                        view.performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Rect rect = ViewHelper.getViewRect(view);
                if (motionEvent.getRawX() < rect.left
                        || motionEvent.getRawY() < rect.top
                        || motionEvent.getRawX() > rect.right
                        || motionEvent.getRawY() > rect.bottom
                )
                    setState(TouchState.NORMAL);
                else
                    setState(TouchState.TOUCHED);
                moved = true;
                // Hands the move to the view's own onTouchEvent and returns its result.
                return view.onTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public void onClick(View view1) {
        listener.onClick(view1);
    }
}
