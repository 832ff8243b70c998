/*
 * ViewPager that stops paging while the current page reports it is zoomed. Pages are matched
 * through a position tag under key -100, which PagerZoomedAdapter.tagWithPosition writes. The
 * page's ordinary tag must hold an IZoomedView for the zoom check to apply. Both touch methods
 * return false for a zoomed page so the page keeps the gesture; otherwise they defer to ViewPager
 * and treat any exception as a consumed event.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ControlViewZoomedPager extends ViewPager {
    public ControlViewZoomedPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null when no child carries the current position, when the page tag is not an
     * IZoomedView, or when the lookup throws.
     */
    public ControlViewZoomedPager.IZoomedView getCurrentView() {
        try {
            View selectedView = this.getSelectedView();
            if(selectedView != null) {
                Object tag = selectedView.getTag();
                return tag instanceof ControlViewZoomedPager.IZoomedView?(ControlViewZoomedPager.IZoomedView)tag:null;
            }
        } catch (Exception ex) {
            ;
        }

        return null;
    }

    // Ищет дочернюю вью, помеченную позицией текущей страницы
    public View getSelectedView() {
        // Scans the attached children in order and skips those without the position tag. A tag
        // value that is not an Integer throws, and getCurrentView catches that.
        for(int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            if(child != null) {
                Object position = child.getTag(-100);
                if(position != null && ((Integer)position).intValue() == this.getCurrentItem()) {
                    return child;
                }
            }
        }

        return null;
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        ControlViewZoomedPager.IZoomedView currentView = this.getCurrentView();
        if(currentView == null || !currentView.isZoomed()) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (Exception ex) {
                return true;
            }
        }
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        ControlViewZoomedPager.IZoomedView currentView = this.getCurrentView();
        if(currentView == null || !currentView.isZoomed()) {
            try {
                return super.onTouchEvent(event);
            } catch (Exception ex) {
                return true;
            }
        }
        return false;
    }

    public interface IZoomedView {
        boolean isZoomed();
    }

    public abstract static class PagerZoomedAdapter extends PagerAdapter {
        /**
         * Adapters call this when creating a page so getSelectedView can match the page to
         * getCurrentItem.
         */
        protected View tagWithPosition(View view, int position) {
            view.setTag(-100, Integer.valueOf(position));
            return view;
        }
    }
}
