/*
 * Custom record button that turns a touch into either a short tap or a long press, and swaps its
 * background drawable for idle, pressed and long-press states. Touch down starts a 300 ms timer
 * that marks a long press. A further 500 ms delay then shows the long-press drawable and calls
 * onLongPress, so the callback comes about 800 ms after touch down. On release, a touch held at
 * most 200 ms reports a short tap, while a marked long press reports onRelease. The listener also
 * decides whether touches and long presses are accepted at all.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.daltador.alive.R;

public class ButtonCamera extends View {
    private boolean touching;
    /**
     * Wall-clock time of the accepted ACTION_DOWN, used to measure how long the touch lasted.
     */
    private long pressTime;
    private boolean longPressing;
    private Handler handler = new Handler();
    private ButtonListener listener;
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(longPressRunnable);
            // touching turns false on up or cancel, so a timer that fires after release does
            // nothing.
            if (touching && !longPressing && isLongPressAllowed()) {
                longPressing = true;
                // Enter long-press mode after a further delay unless released meanwhile
                ButtonCamera.this.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // This inner runnable is posted on the view, not through handler,
                                // so removeCallbacks does not cancel it; only this check stops it.
                                // Example: a release at 600 ms clears longPressing, so the run at
                                // 800 ms skips onLongPress.
                                if (longPressing) {
                                    setBackgroundResource(R.drawable.btn_video_pressed_long);
                                    if (listener != null) {
                                        listener.onLongPress();
                                    }
                                }
                            }
                        }, 500L);
            }
        }
    };

    public ButtonCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with the idle drawable.
        setTouching(false);
    }

    private void notifyShortTap() {
        if (listener != null) listener.onShortTap();
    }

    private boolean isTouchAllowed() {
        return listener != null && listener.isTouchAllowed();
    }

    private boolean isLongPressAllowed() {
        return listener != null && listener.isLongPressAllowed();
    }

    private void notifyRelease() {
        if (listener != null) listener.onRelease();
    }

    private void setTouching(boolean t) {
        touching = t;
        if (touching) {
            setBackgroundResource(R.drawable.btn_video_pressed);
        } else {
            setBackgroundResource(R.drawable.btn_video_normal);
        }
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the button to idle without notifying the listener.
     */
    public void reset() {
        setTouching(false);
        longPressing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ignores a second down while a touch is active, and any down that the listener
                // does not allow.
                if (!touching && isTouchAllowed()) {
                    setTouching(true);
                    longPressing = false;
                    pressTime = System.currentTimeMillis();
                    // Clears any pending timer so only one 300 ms check is queued.
                    handler.removeCallbacks(longPressRunnable);
                    handler.postDelayed(longPressRunnable, 300);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touching) {
                    setTouching(false);
                    handler.removeCallbacks(longPressRunnable);
                    long elapsed = System.currentTimeMillis() - pressTime;
                    // Example: a release at 150 ms gives a short tap; at 250 ms the timer has not
                    // fired, so nothing is reported; at 500 ms longPressing is set, so onRelease
                    // fires.
                    if (elapsed <= 200) {
                        notifyShortTap();
                    } else if (longPressing) {
                        longPressing = false;
                        notifyRelease();
                    }
                }
                break;
            // Cancel never reports a short tap and removes no timer, but the timer then sees
            // touching false and stops.
            case MotionEvent.ACTION_CANCEL:
                if (touching) {
                    setTouching(false);
                    if (longPressing) {
                        longPressing = false;
                        notifyRelease();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        // Always consumes the event so this view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Gates and receives the button's gestures; with no listener set, every touch is refused.
     */
    public interface ButtonListener {
        void onShortTap();

        boolean isTouchAllowed();

        boolean isLongPressAllowed();

        void onRelease();

        void onLongPress();
    }

}
