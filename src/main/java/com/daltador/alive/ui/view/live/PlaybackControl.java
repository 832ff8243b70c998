package com.daltador.alive.ui.view.live;

/**
 * A running countdown that others can watch: started at a number of seconds with seekTo, it
 * reports the seconds left to its listeners on every tick.
 */
public interface PlaybackControl {

    interface PlaybackListener {
        /** Seconds left; 0 on the last tick. */
        void onPositionChanged(long position);
    }

    boolean isRunning();

    void addListener(PlaybackListener listener);

    void removeListener(PlaybackListener listener);

    /** Starts the countdown afresh at the given number of seconds. */
    void seekTo(long startSecond);

    /** Seconds left. */
    long getCurrentTime();

    /** Stops the countdown. */
    void reset();
}
