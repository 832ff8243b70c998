/*
 * Plays one audio track at a time on a single MediaPlayer, leaving playWithStream, prepareFor and
 * PlayerCallback.onCompleted to subclasses. startPlayback replaces any current player, then
 * prepares and starts it synchronously. It then posts startRunnable after the requested delay and
 * reports onPlayStarted. The state field goes from 0 to STATE_WILL_START when a player is created,
 * and to STATE_PLAY_STARTED when the current PlayerCallback sees the prepared event; clearSource
 * releases the player and resets the state to 0. Player events reach the callback field only after
 * attachListeners has run on the current player.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.daltador.alive.common.R;

public abstract class AudioPlayer {
    /**
     * State codes; 0 is idle, the value clearSource and stopPlayback write back.
     */
    private static final int STATE_WILL_START = 1;
    private static final int STATE_PLAY_STARTED = 2;

    protected Context context;
    /**
     * Set by resumeAt together with position; the next onPrepared2 consumes it by seeking there
     * and clearing it.
     */
    protected boolean seekPending = false;
    protected MediaPlayer mediaPlayer;
    public AudioSource source;
    private int state;
    private boolean useMusicStream = true;
    protected long position;
    /**
     * Play position kept from the last startPlayback whose isCurrentPlay was true; resumeAt
     * restores it when the player is not playing.
     */
    private int savedPosition;
    private MediaPlayer tipPlayer = null;
    private boolean endTipEnabled = false;
    protected Handler handler = new Handler();

    protected PlayerListener listener;
    private int playPosition;
    private PlayerCallback activeCallback = null;
    /**
     * Posted by startPlayback and removed by stopPlayback while still pending; it skips the start
     * when the player was cleared in between.
     */
    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if(mediaPlayer == null) {
                return;
            }

            mediaPlayer.start();
        }
    };

    public AudioPlayer(Context context, boolean endTipEnabled) {

        this.context = context;

        this.endTipEnabled = endTipEnabled;

    }

    public void play(long delay, Object source, PlayerListener listener) {
        playWithStream(delay,source,listener,getStreamType());
    }

    public abstract void playWithStream(long delay, Object inSource, PlayerListener listener, int stream);

    /**
     * Acts only while a track is pending or started. A started player is stopped without release
     * and without a listener call. A pending one loses its delayed start, is released through
     * clearSource, and the listener hears onPlayStopped. In state 0 nothing happens.
     */
    public void stopPlayback() {
        if(state == STATE_PLAY_STARTED) {
            state = 0;
            mediaPlayer.stop();
        } else if (state == STATE_WILL_START) {
            handler.removeCallbacks(startRunnable);
            clearSource(source);

            if(listener != null) {
                listener.onPlayStopped(source);
            }
        }
    }

    /**
     * The argument is treated as a play position: false when nothing is active or it equals the
     * current value, otherwise resumeAt takes it and true is returned.
     */
    public boolean setVolume(int playPosition) {
        if (!isActive()) {
            return false;
        }
        if(playPosition == getPlayPosition()) {
            return false;
        }
        resumeAt(playPosition);
        return true;
    }

    /**
     * While playing, records the current offset and requests a seek for the next onPrepared2: at
     * 12345 ms, position becomes 12345 and onPrepared2 later calls seekTo(12345). The new play
     * position is stored and start is called again. When not playing, the argument is dropped and
     * savedPosition is restored.
     */
    private void resumeAt(int playPosition) {

        if(mediaPlayer.isPlaying()) {

            position = mediaPlayer.getCurrentPosition();

            seekPending = true;

            this.playPosition = playPosition;

            mediaPlayer.start();

        } else {
            this.playPosition = savedPosition;
        }

    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
        if ((isActive()) && (activeCallback != null)) {
            activeCallback.setListener(listener);
        }
    }

    public PlayerListener getListener() {
        return listener;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    protected int getStreamType() {
        if(useMusicStream)
            return AudioManager.STREAM_VOICE_CALL;
        else
            return AudioManager.STREAM_MUSIC;
    }

    protected abstract void prepareFor(AudioSource source, PlayerListener listener);

    public boolean isActive() {
        return (mediaPlayer != null) && ((state == STATE_PLAY_STARTED) || (state == STATE_WILL_START));
    }

    /**
     * Plays the bundled end tip through its own MediaPlayer on the music stream; nothing happens
     * when disabled or when create returns null.
     */
    public void playEndTip() {
        if(!endTipEnabled) {
            return;
        }

        tipPlayer = MediaPlayer.create(this.context,R.raw.audio_end_tip);
        if(tipPlayer == null) {
            return;
        }
        tipPlayer.setLooping(false);

        tipPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // The tip does not loop, so completion is the point where its player is released.
        tipPlayer.setOnCompletionListener(mp -> releaseTipPlayer(mp));

        tipPlayer.start();

    }

    private void releaseTipPlayer(MediaPlayer mp) {
        tipPlayer.release();
        tipPlayer = null;
    }

    public interface PlayerListener {
        void onPlayStarted(AudioSource source);
        void onPlayStopped(AudioSource source);
    }

    /**
     * Needs mediaPlayer assigned first. Each listener reads the callback field when the event
     * fires, so setCallback can come later and clearSource silences events by nulling it.
     */
    public void attachListeners() {

        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (callback != null)
                    callback.onPrepared2();
            }
        });

        this.mediaPlayer
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (callback != null)
                            callback.onCompleted();

                    }
                });

        this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (callback != null)
                    callback.onError(String.valueOf(extra));

                // Returning false makes MediaPlayer also report completion; after an error from
                // the current player, onError has already nulled callback through clearSource, so
                // that completion does nothing here.
                return false;
            }
        });
    }

    private PlayerCallback callback = null;

    public void clearSource(AudioSource source) {
        callback = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        state = 0;
    }

    public void setCallback(PlayerCallback value) {
        this.callback = value;
    }

    public void setUseMusicStream(boolean value) {
        this.useMusicStream = value;

        if(this.useMusicStream) {
            setVolume(0);
        } else {
            setVolume(AudioManager.STREAM_MUSIC);
        }
    }

    public abstract class PlayerCallback {

        protected MediaPlayer player;

        protected AudioSource source;

        protected PlayerListener listener;

        public PlayerCallback(MediaPlayer player, AudioSource source) {
            this.player = player;
            this.source = source;
        }

        /**
         * False once startPlayback or clearSource has replaced or dropped the player this callback
         * was made for, so events from an old player are discarded.
         */
        protected boolean isCurrent() {
            return mediaPlayer == player;
        }

        /**
         * Tears down the current player and reports onPlayStopped with the outer current source.
         */
        public void onError(String message) {
            if (!isCurrent()) {
                return;
            }
            clearSource(source);
            if (listener != null) {
                listener.onPlayStopped(AudioPlayer.this.source);
            }
        }

        /**
         * Marks playback as started and applies any seek that resumeAt requested.
         */
        public void onPrepared2() {
            if (!isCurrent()) {
                return;
            }
            state = STATE_PLAY_STARTED;
            if(seekPending) {
                seekPending = false;
                player.seekTo((int) position);
            }
        }

        public abstract void onCompleted();

        public void setListener(PlayerListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Returns false for an empty path, for the source already active, or when setting the source,
     * preparing or starting throws. Repeating the active source therefore only stops it. On
     * success, isCurrentPlay decides whether playPosition is also saved for resumeAt.
     */
    protected boolean startPlayback(AudioSource source, PlayerListener listener, int playPosition, boolean isCurrentPlay, long delayMs) {

        String path = source.getPath();

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        if (isActive()) {
            stopPlayback();
            // A different source falls through and replaces the one just stopped.
            if (this.source.isSameSource(source)) {
                return false;
            }
        }

        state = 0;

        this.source = source;

        // Releases a player still held, such as one stopped in the started state, before creating
        // the next.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // Android 14 and later build the player with the context through MediaPlayers; older
        // versions use the plain constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            MediaPlayerCompat.init();
            mediaPlayer = MediaPlayers.createMediaPlayer(context);
        } else {
            mediaPlayer = new MediaPlayer();
        }

        state = STATE_WILL_START;

        prepareFor(this.source, listener);

        // On an exception here the player is cleared and the method returns false.
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            clearSource(this.source);
            return false;
        }

        if (isCurrentPlay) {
            savedPosition = playPosition;

        }

        this.playPosition = playPosition;

        // Even a delay of 0 is posted, so the runnable runs on a later pass of the handler's
        // looper.
        handler.postDelayed(startRunnable, delayMs);

        if(listener != null) {
            listener.onPlayStarted(this.source);
        }
        return true;
    }
}
