/*
 * A HorizontalScrollView whose touch listener returns true for every event, so the listener
 * consumes each touch before the view's own touch handling and the user cannot drag it.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 消费所有触摸事件、不能手动滑动的HorizontalScrollView
 */
public class NoHorizontalScrollView extends HorizontalScrollView {
    
    public NoHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }
    
    public void setupTouchListener() {
        setOnTouchListener((v, event) -> consumeTouch(v, event));
    }
}
