/*
 * Delivers int values to a callback at once when they change, and spaces out repeats of the same
 * value to one per delay period.
 */
package com.daltador.alive.help_classes;

import android.os.Handler;

public class ValueThrottler {
    public interface ValueCallback {
        void onValue(int value);
    }

    /**
     * new Handler() binds to the creating thread's Looper, so the throttler must be built on a
     * looper thread, where delayed flushes then run.
     */
    private final Handler handler = new Handler();
    private final ValueCallback callback;
    private final long delayMillis;
    private long lastChangeTime;
    private int lastValue;

    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            submitValue(lastValue);
        }
    };

    public ValueThrottler(ValueCallback callback, long delayMillis) {
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    public void submitValue(int value) {
        handler.removeCallbacks(flushTask);
        if (callback == null)
            return;
        boolean fastTrack = false;
        if (lastValue != value) {
            lastValue = value;
            fastTrack = false;
        } else
            fastTrack = true;
        // With a delay of 500, the value 5 sent at t=0 is delivered at once. Sending 5 again at
        // t=100 holds it and posts a flush, and the flush at t=600 delivers it because 600 ms have
        // passed.
        if (fastTrack && System.currentTimeMillis() - lastChangeTime > delayMillis) {
            callback.onValue(value);
            lastChangeTime = System.currentTimeMillis();
            return;
        } else if (fastTrack) {
            handler.postDelayed(flushTask, delayMillis);
            return;
        }
        callback.onValue(value);
        lastChangeTime = System.currentTimeMillis();
    }
}
