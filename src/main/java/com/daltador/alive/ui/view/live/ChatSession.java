/*
 * Contract for a seekable playback session that reports its current time and lets listeners
 * receive position updates.
 */
package com.daltador.alive.ui.view.live;

public interface ChatSession {
    interface PlaybackListener {
        void onPositionChanged(long position);
    }

    boolean isRunning();

    void addListener(PlaybackListener listener);

    void removeListener(PlaybackListener listener);

    void seekTo(long position);

    long getCurrentTime();

    void reset();
}
