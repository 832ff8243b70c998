/*
 * Counts rapid taps on one view: the constructor installs itself as the view's click listener, the
 * first tap starts a timed window, and later taps inside it count down, reporting progress and
 * completion to an optional Listener.
 */
package com.daltador.alive.common.help_classes;

import android.view.View;

public class MultiClicker implements View.OnClickListener {
    public static class Listener {
        public void onMultiClickComplete(View view) {
        }

        public void onClickProgress(View view, int clicksTillCompletion) {
        }
    }

    /**
     * Start time of the current click sequence, or 0 when none is running; later clicks do not
     * move it, so the window is measured from the first click.
     */
    private long lastClickTime = 0;
    private final long intervalMillis;
    private final int requiredClicks;
    private int clickCount = 0;
    private final View view;
    private final Listener listener;

    public MultiClicker(View view, Listener listener, int intervalMillis, int clicks) {
        this.view = view;
        this.listener = listener;
        this.intervalMillis = intervalMillis;
        this.requiredClicks = clicks;
        view.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == view.getId()) {
            // Example: 3 clicks in 1000 ms. Taps at 0, 300 and 600 leave counts of 2, 1 and 0,
            // firing progress 1, then progress 0 and completion, while a tap at 1200 starts a new
            // sequence.
            if ((lastClickTime + intervalMillis) > System.currentTimeMillis()) {
                int remaining = --clickCount;
                if (listener != null) {
                    listener.onClickProgress(v, remaining);
                    if (clickCount <= 0) {
                        lastClickTime = 0;
                        listener.onMultiClickComplete(v);
                    }
                }
            }
            else {
                lastClickTime = System.currentTimeMillis();
                clickCount = requiredClicks - 1;
            }
        }
    }
}
