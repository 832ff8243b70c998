/*
 * Plays audio URLs through one SmartPlayer shared by all instances and reports play, stop,
 * completion and progress to listeners held by soft references. Each instance registers with the
 * ProximityWorker singleton. When supportsProximity returns true, an object near the sensor during
 * playback, or just after it completes, replays the current URL on the voice-call stream; a far
 * reading stops voice-call playback and reports the music stream. The instance that last started
 * playback is stored in activeServer, and only it reacts to near readings.
 */
package com.daltador.alive.common.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.daltador.alive.common.log.LogWriter;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class MediaServerV2 implements IMediaServer, ProximityWorker.IProximityListener {

    /**
     * Soft references, so a listener may be collected while playback continues; every callback
     * site checks for null.
     */
    private SoftReference listenerRef = new SoftReference(null);
    private SoftReference progressListenerRef = new SoftReference(null);
    /**
     * URL most recently passed to startPlayback; a near reading copies it into currentUrl.
     */
    private String lastUrl;

    public interface IMediaServerListener {

        public void onPlay(int duration);

        public void onStop(int position);
    }

    public interface IStreamTypeChangeListener {

        public void onStreamTypeChanged(int streamType);
    }

    public interface IMediaServerListenerDetail extends IMediaServerListener {
        public void onComplete(int position);
    }

    /**
     * Shared by all instances, so start or stop on any instance acts on whatever is playing. The
     * onStop callback goes to the calling instance's listener, not to the one that started the
     * earlier playback.
     */
    private static final SmartPlayer player = new SmartPlayer();
    /**
     * Weak and static; it names the instance that last ran startPlayback, and onProximityChanged
     * ignores near readings on every other instance.
     */
    private static WeakReference<MediaServerV2> activeServer = new WeakReference<MediaServerV2>(null);
    private int duration;
    private boolean released;

    public MediaServerV2() {
        ProximityWorker.INSTANCE.addListener(this);
    }

    private Handler handler;

    /**
     * Created lazily with new Handler(), so it binds to the Looper of the first thread that calls
     * this, and that thread must have one.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * Installed on the shared player, so progress reaches whichever listener this instance
     * currently holds, even after start replaces it.
     */
    private final IProgressListener progressRelay = new IProgressListener() {
        @Override
        public void onProgressChanged(int progress, int maxProgress) {
            IProgressListener listener =
                    (IProgressListener) progressListenerRef.get();
            if (listener != null) {
                listener.onProgressChanged(progress, maxProgress);
            }
        }
    };

    /**
     * Turns proximity listening off, records the time for the 1000 ms replay window, and reports
     * the final position: onComplete for detail listeners, onStop for the others. It then resets
     * the player. Exceptions are only logged, so the callback never throws.
     */
    private final MediaPlayer.OnCompletionListener completionListener
            = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer player) {
            try {
                updateProximity(false);
                lastPlayTime = System.currentTimeMillis();
                IMediaServerListener listener =
                        (IMediaServerListener) listenerRef.get();
                if (listener != null) {
                    if (listener instanceof IMediaServerListenerDetail) {
                        ((IMediaServerListenerDetail) listener).onComplete(
                                MediaServerV2.player.getCurrentPosition());
                    } else {
                        listener.onStop(MediaServerV2.player.getCurrentPosition());
                    }
                }
                MediaServerV2.player.resetState();
            } catch (Exception cause) {
                LogWriter.logError(cause);
            }
        }
    };
    /**
     * Set on completion and zeroed by stop. After stop, the elapsed time is the whole clock value,
     * so no replay happens.
     */
    private long lastPlayTime;
    /**
     * Static like the player; start sets it to music, and a proximity replay sets it to voice
     * call.
     */
    private static int streamType = AudioManager.STREAM_MUSIC;

    // false only while the proximity sensor reports an object close to the device
    private boolean isBlocked() {
        if (!supportsProximity()) {
            return true;
        }
        ProximityWorker worker = ProximityWorker.INSTANCE;
        // A maximum range of zero gives no usable threshold, so the reading is treated as far.
        if (worker.getMaxRange() == 0) {
            return true;
        } else {
            // With a maximum range of 5, the threshold is 0.5, so a reading of 0 counts as near
            // and a reading of 5 counts as far.
            return worker.getDistance() > worker.getMaxRange() * 0.1F;
        }
    }

    /**
     * Turning on requires supportsProximity, but turning off is unconditional; the worker ignores
     * it when it is not listening.
     */
    private void updateProximity(boolean listen) {
        if (listen) {
            if (supportsProximity()) {
                ProximityWorker.INSTANCE.setListening(true);
            }
        } else {
            ProximityWorker.INSTANCE.setListening(false);
        }
    }

    private String currentUrl;
    private IStreamTypeChangeListener streamTypeListener;

    /**
     * Kept in a field so that removeCallbacks can cancel a pending check.
     */
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkProximity();
        }
    };

    /**
     * Waits 100 ms, then replays only if the reading is still near and url is still currentUrl;
     * otherwise the replay is dropped. It posts through a new Handler on the calling thread, not
     * through getHandler.
     */
    private void schedulePlay(final String url) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isBlocked() || TextUtils.isEmpty(currentUrl)
                        || !url.equals(currentUrl)) {
                    return;
                }
                // Assignment and call in one step: both the shared field and the player switch to
                // the voice-call stream before playback starts.
                player.setAudioStreamType(streamType = AudioManager.STREAM_VOICE_CALL);
                if (streamTypeListener != null) {
                    streamTypeListener.onStreamTypeChanged(streamType);
                }
                startPlayback(url);
            }
        }, 100);
    }

    /**
     * Runs 1000 ms after a near reading during playback. If the reading is still near and the URL
     * has not changed, it stops and then replays on the voice-call stream, so the listener gets
     * onStop for the interrupted playback before the replay's onPlay.
     */
    private void checkProximity() {
        if (!isBlocked()) {
            if (TextUtils.isEmpty(currentUrl)) {
                return;
            }
            if (!TextUtils.isEmpty(lastUrl) && !lastUrl.equals(currentUrl)) {
                return;
            }
            // stop clears both listener references, so they are saved here and put back afterwards
            // to keep the replay reporting to the same listeners.
            SoftReference savedListener = listenerRef;
            SoftReference savedProgressListener = progressListenerRef;
            stop();
            listenerRef = savedListener;
            progressListenerRef = savedProgressListener;
            schedulePlay(currentUrl);
        }
    }

    /**
     * On a far reading, or once released, it cancels any pending check, stops playback only if it
     * is on the voice-call stream, and reports the music stream. On a near reading it checks again
     * after 1000 ms if the player is playing, or replays if the last playback completed at most
     * 1000 ms ago.
     */
    @Override
    public void onProximityChanged(float baseline, float maxRange, float distance) {
        if (released || isBlocked()) {
            getHandler().removeCallbacks(checkRunnable);
            if (streamType == AudioManager.STREAM_VOICE_CALL) {
                stop();
            }
            IStreamTypeChangeListener listener = streamTypeListener;
            if (listener != null) {
                listener.onStreamTypeChanged(AudioManager.STREAM_MUSIC);
            }
        } else {
            // A shared sensor notifies every instance, so only the server that last started
            // playback continues.
            if (activeServer.get() != this) {
                return;
            }
            currentUrl = lastUrl;
            if (!TextUtils.isEmpty(currentUrl)) {
                if (player.getState() == EPlayerState.Started) {
                    getHandler().postDelayed(checkRunnable, 1000);
                } else if ((System.currentTimeMillis() - lastPlayTime <= 1000
                        && !TextUtils.isEmpty(currentUrl))) {
                    schedulePlay(currentUrl);
                }
            }
        }
    }

    /**
     * Sets this instance as activeServer and records lastUrl before the source is opened. onPlay
     * receives the duration read before play starts.
     */
    private void startPlayback(String url) {
        if (released) {
            return;
        }
        updateProximity(true);
        activeServer = new WeakReference<MediaServerV2>(this);
        lastUrl = url;
        player.setOnCompletionListener(completionListener);
        player.setProgressListener(progressRelay);
        player.openSource(url, false);
        duration = player.getSafeDuration();
        IMediaServerListener listener =
                (IMediaServerListener) listenerRef.get();
        if (listener != null) {
            listener.onPlay(duration);
        }
        player.play();
    }

    /**
     * Returns false here, which makes isBlocked always true, keeps the sensor off and sends every
     * proximity reading down the far branch; subclasses override it to turn the feature on.
     */
    protected boolean supportsProximity() {
        return false;
    }

    /**
     * The initial stop reports to the old listeners before the new ones are installed.
     */
    public void start(String url, IMediaServerListener listener,
                      IProgressListener progressListener) {
        stop();
        this.listenerRef = new SoftReference(listener);
        this.progressListenerRef = new SoftReference(progressListener);
        this.player.setAudioStreamType(streamType = AudioManager.STREAM_MUSIC);
        IStreamTypeChangeListener typeListener = streamTypeListener;
        if (typeListener != null) {
            typeListener.onStreamTypeChanged(streamType);
        }
        startPlayback(url);
    }

    /**
     * Resets the player and clears both listener references whatever its state, so a later
     * completion or progress event reaches no listener.
     */
    public void stop() {
        updateProximity(false);
        lastPlayTime = 0;
        SmartPlayer player = MediaServerV2.player;
        // Only Started or Paused playback is stopped and reported with onStop; in any other state,
        // only the reset runs.
        if (player.getState() == EPlayerState.Started
                || player.getState() == EPlayerState.Paused) {
            player.stopPlayback();
            if (listenerRef != null) {
                IMediaServerListener listener =
                        (IMediaServerListener) listenerRef.get();
                if (listener != null) {
                    listener.onStop(player.getCurrentPosition());
                }
            }
        }
        player.resetState();
        duration = -1;
        this.listenerRef = new SoftReference(null);
        this.progressListenerRef = new SoftReference(null);
    }
}
