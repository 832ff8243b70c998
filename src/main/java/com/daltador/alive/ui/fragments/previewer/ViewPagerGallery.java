/*
 * A ViewPager whose swiping can be switched off with setPagingEnabled. When paging is disabled it
 * neither intercepts nor handles touches, so the touch events go to the child views instead.
 * Paging starts enabled.
 */
package com.daltador.alive.ui.fragments.previewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerGallery extends ViewPager {

    private boolean pagingEnabled = true;

    public ViewPagerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off this returns false at once and never calls the parent, so children keep
        // receiving the gesture.
        return this.pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            // performClick runs on every touch event passed here, including moves and releases,
            // not only once per tap.
            super.performClick();
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
