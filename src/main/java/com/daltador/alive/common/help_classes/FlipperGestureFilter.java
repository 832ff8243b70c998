package com.daltador.alive.common.help_classes;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns flings on a view into flips: left, right, up and down (a downward fling is reported both
 * as onFlipDown and as onFlipDownward, the pull-down gesture). Every fling is reported to
 * onGesture first.
 */
public class FlipperGestureFilter implements View.OnTouchListener {

    /** Told of the flips; every method does nothing unless overridden. */
    public abstract static class FlipperGestureFilterListener {
        public void onGesture() {
        }

        public void onFlipLeft() {
        }

        public void onFlipRight() {
        }

        public void onFlipUp() {
        }

        public void onFlipDown() {
        }

        public void onFlipDownward() {
        }
    }

    private static final int MIN_DISTANCE = 100;
    private static final int MIN_VELOCITY = 200;

    private final FlipperGestureFilterListener listener;
    private GestureDetector detector;

    public FlipperGestureFilter(FlipperGestureFilterListener listener) {
        this.listener = listener;
    }

    private boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        if (start == null || end == null || listener == null) return false;
        float dx = end.getX() - start.getX();
        float dy = end.getY() - start.getY();
        if (Math.abs(dx) >= Math.abs(dy)) {
            if (Math.abs(dx) < MIN_DISTANCE || Math.abs(velocityX) < MIN_VELOCITY) return false;
            listener.onGesture();
            if (dx < 0) listener.onFlipLeft();
            else listener.onFlipRight();
        } else {
            if (Math.abs(dy) < MIN_DISTANCE || Math.abs(velocityY) < MIN_VELOCITY) return false;
            listener.onGesture();
            if (dy < 0) {
                listener.onFlipUp();
            } else {
                listener.onFlipDown();
                listener.onFlipDownward();
            }
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return FlipperGestureFilter.this.onFling(e1, e2, velocityX, velocityY);
                }
            });
        }
        return detector.onTouchEvent(event);
    }
}
