/*
 * Coordinates a recording session between a VoicePlayer and two views. The constructor registers
 * itself with the progress view and the playback listener. The VoicePlayer is built lazily on
 * first use from the PlaybackSource's player; it sends progress to the progress view and reports
 * play, stop and finish events back to those listeners. startRecording binds the media server,
 * beginRecording starts play, a timeout and a short vibration, and finishRecording or
 * discardRecording stop the player and clear the timeout. A timeout fires after maxDurationMs,
 * 120000 ms by default, and is reported to the TimeoutListener.
 */
package app.record;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;

import app.dorbeno.PlaybackSource;
import app.ui.views.VoicePlayer;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import androidx.core.util.Pair;

public class RecordController {
    private final Handler mainHandler;
    private final PlaybackSource session;
    private final PlaybackListener stateListener;
    private final RecordProgressView progressView;
    private VoicePlayer progressController;
    private TimeoutListener timeoutListener;
    private long startTime;
    private boolean cancelled;

    public RecordController(PlaybackSource record, TimeoutListener timeoutListener, RecordProgressView progressView, PlaybackListener stateListener) {
        this.timeoutListener = timeoutListener;
        this.progressView = progressView;
        this.stateListener = stateListener;
        progressView.setController(this);
        stateListener.setController(this);
        // new Handler() binds to the calling thread's looper, as does timeoutHandler, so the
        // controller must be built on a thread that has one.
        mainHandler = new Handler();
        this.session = record;
    }

    private void scheduleTimeout(boolean start) {
        // A pending timeout is always cleared first, so repeated starts never stack and a stop
        // cancels it.
        timeoutHandler.removeCallbacks(timeoutTask);
        if (start) {
            timeoutHandler.postDelayed(timeoutTask, maxDurationMs);
        }
    }

    private VoicePlayer getOrCreateProgressController() {
        if (progressController == null) {
            // Created once and reused; progress updates go straight to the progress view.
            progressController = new VoicePlayer(getSession().getPlayer(), progressView::updateProgress, new VoicePlayer.VoicePlayerListener() {
                @Override
                public void onStop(int maxDuration) {
                    stateListener.onReset();
                }

                @Override
                public void onFinished() {
                    // Only while the player still reports playing does a finish mark the session
                    // cancelled and reset the bar to its recording state.
                    if (getOrCreateProgressController().isPlaying()) {
                        cancelled = true;
                        progressView.resetProgress();
                        progressView.showRecordingState();
                    }
                }

                @Override
                public void onPlay(int maxDuration) {
                    stateListener.onShowPlayback();
                }
            });
        }
        return progressController;
    }

    private PlaybackSource getSession() {
        return session;
    }

    private void showDelayIfHeld() {
        if (getOrCreateProgressController().isPlaying()) {
            progressView.showDelayState();
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) ContextHelper.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // A missing vibrator service is skipped; otherwise the pulse lasts 100 ms.
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
    }

    public void cancelRecording() {
        getOrCreateProgressController().stopPlayback();
    }

    public void startRecording(UserSessionContext record) {
        getOrCreateProgressController().bindMediaServer();
    }

    public void beginRecording(UserSessionContext record) {
        cancelled = false;
        try {
            getOrCreateProgressController().play();
            scheduleTimeout(true);
            vibrate();
            // The start time is recorded only if play actually began. The delay state is then
            // checked on a later handler turn, 1 ms on, and shown only if the player is still
            // playing.
            if (getOrCreateProgressController().isPlaying()) {
                startTime = System.currentTimeMillis();
                RecordController self = this;
                mainHandler.postDelayed(() -> self.showDelayIfHeld(), 1L);
            }
        } catch (Exception ex) {
            // Failures while starting are only printed, so callers get no signal.
            ex.printStackTrace();
        }
    }

    public void finishRecording() {
        scheduleTimeout(false);
        getOrCreateProgressController().stopRecording();
    }

    public Pair getRecordResult() {
        // first is the duration and second the current URL; PlaybackPanel casts them as Integer
        // and String.
        return new Pair(getOrCreateProgressController().getDuration(), getOrCreateProgressController().getCurrentUrl());
    }

    public boolean isValidLength() {
        // Passes when the duration is under 100 or more than 100 ms have passed since the last
        // start. Example: duration 500 and a start 50 ms ago gives false; the same duration 300 ms
        // after the start gives true.
        return getOrCreateProgressController().getDuration() < 100 || System.currentTimeMillis() - startTime > 100L;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isLongEnough() {
        // The counterpart of the duration test in isValidLength: 100 or more passes.
        return getOrCreateProgressController().getDuration() >= 100;
    }

    public void discardRecording() {
        // Unlike finishRecording, this also stops playback.
        scheduleTimeout(false);
        getOrCreateProgressController().stopRecording();
        getOrCreateProgressController().stopPlayback();

    }

    /**
     * Implemented by PlaybackPanel; onReset follows the player's stop event and onShowPlayback its
     * play event.
     */
    public interface PlaybackListener {
        void setController(RecordController controller);

        void onReset();

        void onShowPlayback();
    }

    /**
     * Implemented by RecordButtonPanel; updateProgress receives the player's position and maximum
     * duration.
     */
    public interface RecordProgressView {
        void showRecordingState();

        void setController(RecordController controller);

        void updateProgress(int position, int maxDuration);

        void showDelayState();

        void resetProgress();
    }

    public interface TimeoutListener {
        void onTimeout();
    }

    private Handler timeoutHandler = new Handler();

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Clears itself from the handler before telling the listener.
            scheduleTimeout(false);
            if (timeoutListener != null) {
                timeoutListener.onTimeout();
            }
        }
    };

    private int maxDurationMs = 120000;

    /**
     * Takes effect on the next scheduleTimeout(true); a timeout already pending keeps its old
     * delay. Returns this for chaining.
     */
    public RecordController setMaxDuration(int maxDurationMs) {
        this.maxDurationMs = maxDurationMs;
        return this;
    }

}
