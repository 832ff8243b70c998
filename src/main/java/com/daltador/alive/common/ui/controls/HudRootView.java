/*
 * A RelativeLayout that listens to its own touches and hands each one to a delegate set by
 * setTouchListener, returning the delegate's result.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class HudRootView extends RelativeLayout implements View.OnTouchListener {

    private View.OnTouchListener touchListener;

    public HudRootView(Context context, AttributeSet attrs) {
        this (context, attrs, -1);
    }

    public HudRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // With no delegate the touch is not consumed; passing null to setTouchListener restores
        // that.
        if (touchListener != null)
            return touchListener.onTouch(view, event);
        else
            return false;
    }

    public void setTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
    }
}
