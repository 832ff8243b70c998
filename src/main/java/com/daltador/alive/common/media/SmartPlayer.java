/*
 * Wraps the platform MediaPlayer with a state field that tracks which calls are allowed, so seeks,
 * starts, stops and duration reads are only issued in states that accept them. openSource resets
 * first, then opens the file through a stream it keeps until the next reset. It reaches Prepared
 * either directly or from the prepared callback. While the state is Started, play begins a chain
 * of one-shot timers that report position and duration to a softly referenced progress listener. A
 * player listener, when set, is told true once a source is prepared and false when a null path is
 * opened.
 */
package com.daltador.alive.common.media;

import android.media.MediaPlayer;

import com.daltador.alive.common.log.LogWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * MediaPlayer that tracks its own state and reports playback progress.
 */
public class SmartPlayer extends MediaPlayer implements IPlayer {
    private IPlayerListener playerListener;
    /**
     * Held softly so the player alone does not keep the listener alive; once it is cleared, the
     * next report cancels the timer and the chain ends.
     */
    private SoftReference progressListenerRef = new SoftReference(null);
    private final int progressIntervalMs = 250;
    private final int retryDelayMs = 100;
    /**
     * Null until the first resetState, which every openSource call runs; a null state fails every
     * state check below.
     */
    private EPlayerState state;
    /**
     * Set only by setPrepared and cleared by resetState, so it is non-null only while a source has
     * been prepared.
     */
    private String dataPath;
    /**
     * Kept open because the player reads the source through this stream's descriptor; closeStream
     * closes it during reset.
     */
    private FileInputStream sourceStream;
    private Timer progressTimer;

    public SmartPlayer() {
    }

    /**
     * Gets duration of the loaded source
     *
     * @return duration, or -1 if no source is ready
     */
    public int getSafeDuration() {
        // Idle, a null state or no prepared path yields -1 instead of calling getDuration.
        return dataPath == null
                || (state != EPlayerState.Prepared
                && state != EPlayerState.Paused
                && state != EPlayerState.Started
                && state != EPlayerState.Stopped)
                ? -1
                : getDuration();
    }

    /**
     * Gets file duration
     *
     * @param value source file
     * @return duration
     */
    public int getFileDuration(String value) {
        if (value == null)
            return -1;

        if (state == EPlayerState.Prepared
                || state == EPlayerState.Paused
                || state == EPlayerState.Started
                || state == EPlayerState.Stopped) {
            // If the requested file is the loaded source, its duration is read directly and no
            // second player is opened.
            if (value.equals(dataPath))
                return getDuration();
        }
        // Otherwise a temporary player opens the file synchronously, which leaves it Prepared on
        // success, so the recursive call takes the direct branch above.
        SmartPlayer player = new SmartPlayer();
        player.openSource(value, false);
        int duration = -1;
        if (player.getState() != EPlayerState.Idle)
            duration = player.getFileDuration(value);
        // The temporary player is reset and released before returning, which also closes its file
        // stream.
        player.resetState();
        player.release();
        return duration;
    }

    /**
     * Opens source file
     *
     * @param value          source file
     * @param asyncPreparing is asynchronous preparing needed
     */
    public void openSource(String value, boolean asyncPreparing) {
        // resetState always ends in Idle, so the Idle check below holds; it also drops the
        // previous source and closes its stream.
        resetState();
        if (value != null) {
            if (state == EPlayerState.Idle) {
                try {
                    sourceStream = new FileInputStream(value);
                    setDataSource(sourceStream.getFD());
                    seek(0);
                    if (asyncPreparing) {
                        // On the asynchronous path, state stays Idle and dataPath stays null until
                        // this callback runs setPrepared.
                        setOnPreparedListener(new OnPreparedListener() {
                            public void onPrepared(MediaPlayer mp) {
                                setPrepared(value);
                            }
                        });
                        prepareAsync();
                    } else {
                        prepare();
                        setPrepared(value);
                    }
                } catch (Exception ex) {
                    // A failed open is only logged: the state stays Idle and no listener is
                    // notified.
                    LogWriter.logError(ex);
                }
            }
        } else if (playerListener != null) {
            playerListener.onPlayerStateChanged(this, false);
        }
    }

    /**
     * Play current source file
     */
    public void play() {
        if (state == EPlayerState.Stopped) {
            try {
                // A stopped player must be prepared again before it can start. The listener from an
                // earlier asynchronous open is cleared so that it does not report this preparation.
                setOnPreparedListener(null);
                prepare();
            } catch (Exception ex) {
                LogWriter.logError(ex);
                return;
            }
        }
        // Stopped is let through because the branch above has just prepared the player again.
        if (state == EPlayerState.Prepared
                || state == EPlayerState.Started
                || state == EPlayerState.Paused
                || state == EPlayerState.Stopped) {
            start();
            // Started is set before reportProgress so that it schedules the next timer tick.
            state = EPlayerState.Started;
            reportProgress();
        }
    }

    /**
     * Seek to position
     */
    public void seek(int position) {
        // Calls in other states, including Idle and Stopped, are ignored.
        if (state == EPlayerState.Prepared
                || state == EPlayerState.Started
                || state == EPlayerState.Paused) {
            seekTo(position);
        }
    }

    /**
     * Reset state
     */
    public void resetState() {
        // stop can throw in states where it is not valid, so it has its own try; reset and closing
        // the stream still run.
        try {
            stop();
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
        try {
            reset();
            closeStream();
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
        dataPath = null;
        state = EPlayerState.Idle;
    }

    /**
     * Stop player
     */
    public void stopPlayback() {
        if (state == EPlayerState.Prepared
                || state == EPlayerState.Started
                || state == EPlayerState.Paused) {
            stop();
            state = EPlayerState.Stopped;
        }
    }

    /**
     * Gets player state
     *
     * @return player state
     */
    public EPlayerState getState() {
        return state;
    }

    /**
     * Register progress listener
     *
     * @param listener progress listener
     */
    public void setProgressListener(IProgressListener listener) {
        progressListenerRef = new SoftReference(listener);
    }

    @Override
    public void setAudioStreamType(int audioStreamType) {
        // Failures are logged rather than passed to the caller.
        try {
            super.setAudioStreamType(audioStreamType);
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        super.setOnCompletionListener(listener);
    }

    /**
     * Report progress
     */
    private void reportProgress() {
        // Each call sends one update and, while Started, schedules one timer that calls back here
        // after progressIntervalMs; the chain ends once the state leaves Started or the listener
        // is gone.
        IProgressListener listener = (IProgressListener) progressListenerRef.get();
        if (listener != null) {
            if (getState() == EPlayerState.Started) {
                listener.onProgressChanged(getCurrentPosition(), getDuration());

                try {
                    // The previous timer is cancelled before a new one is made, so only one chain
                    // runs.
                    if (progressTimer != null) {
                        progressTimer.cancel();
                        progressTimer = null;
                    }

                    progressTimer = new Timer();
                    progressTimer.schedule(createProgressTask(), progressIntervalMs);
                } catch (Exception ex) {
                    progressTimer = null;
                    reportProgress();
                    LogWriter.logError(ex);
                }
            } else {
                // In any other state, one last update is sent and no further tick is scheduled.
                listener.onProgressChanged(getCurrentPosition(), getDuration());
            }
        } else {
            // With no listener, a pending timer is cancelled, which ends the chain.
            try {
                if (progressTimer != null) {
                    progressTimer.cancel();
                    progressTimer = null;
                }
            } catch (Exception ex) {
                progressTimer = null;
                LogWriter.logError(ex);
            }
        }
    }

    /**
     * Closes stream
     */
    private void closeStream() {
        if (sourceStream != null) {
            try {
                sourceStream.close();
            } catch (IOException ex) {
                LogWriter.logError(ex);
            }
            sourceStream = null;
        }
    }

    /**
     * Create progress task
     *
     * @return progress task
     */
    private TimerTask createProgressTask() {
        return new TimerTask() {
            public void run() {
                reportProgress();
            }
        };
    }

    /**
     * Set state to prepared
     *
     * @param value file path
     */
    private void setPrepared(String value) {
        // Runs right after prepare on the synchronous path, or from the prepared callback on the
        // asynchronous one.
        dataPath = value;
        state = EPlayerState.Prepared;
        if (playerListener != null) {
            playerListener.onPlayerStateChanged(SmartPlayer.this, true);
        }
    }
}
