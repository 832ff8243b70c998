/*
 * ViewPager whose paging can be switched off through swipeEnabled and which reports size changes
 * to one listener. With swiping off, touch events are neither intercepted nor consumed, so
 * children receive them. An exception thrown by the base touch handling is swallowed and treated
 * as a consumed event.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ControlViewPager extends ViewPager {
    private boolean swipeEnabled = true;
    public IControlViewPagerListener sizeChangedListener;
    private int scrollState = 0;

    public ControlViewPager(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.swipeEnabled &&  super.onInterceptTouchEvent(event);
    }

    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if(this.sizeChangedListener != null) {
            this.sizeChangedListener.onPagerSizeChanged(width, height);
        }

    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;

        try {
            // Returns true when the base pager consumed the event or threw, and false when swiping
            // is off or the pager declined the event.
            if(this.swipeEnabled && super.onTouchEvent(event)) {
                return handled;
            }

            handled = false;
        } catch (Exception ex) {
            return handled;
        }

        return handled;
    }

    public void setListener(IControlViewPagerListener listener) {
        this.sizeChangedListener = listener;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    public interface IControlViewPagerListener {
        void onPagerSizeChanged(int width, int height);
    }
}
