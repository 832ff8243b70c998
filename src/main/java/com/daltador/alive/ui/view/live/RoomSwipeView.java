package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer of the party room that switches to the next room. A switch is let through at most once
 * per interval, so quick repeated requests do not skip rooms.
 */
public class RoomSwipeView extends FrameLayout {
    /** Least time between two switches. */
    private static final long MIN_INTERVAL_MS = 1000;

    private long lastSwipeTime;

    public RoomSwipeView(Context context) {
        this(context, null);
    }

    public RoomSwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomSwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whether a switch may happen now; a true answer counts as a switch. With force the interval
     * is not checked.
     */
    public boolean canSwipe(boolean force) {
        long now = SystemClock.elapsedRealtime();
        if (!force && lastSwipeTime != 0 && now - lastSwipeTime < MIN_INTERVAL_MS)
            return false;
        lastSwipeTime = now;
        return true;
    }

    /** Puts the layer back in place after a drag. */
    public void reset() {
        setTranslationX(0);
        setTranslationY(0);
    }
}
