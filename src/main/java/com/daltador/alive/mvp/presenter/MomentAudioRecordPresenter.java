/*
 * Records a voice clip for a moment and feeds a volume level from 1 to 8 and limit notices to its
 * counter view. startRecording starts the recorder and a 120-second limit timer, and stopRecording
 * stops both. At ON_DESTROY the recording is stopped and, unless the presenter was closed or
 * cancelled, the clip's URL and duration are posted on the event bus as an AudioReceiveEvent.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.hp_interfaces.IntSource;

import app.core.AppContainer;

import app.dorbeno.PhraseRecorder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import events.AudioReceiveEvent;

import app.ui.views.VoicePlayer;

import app.contract.CloseableView;
import app.contract.CounterView;

public class MomentAudioRecordPresenter implements CloseableView {
    private VoicePlayer recorder;
    private CounterView view;
    private ProfileSource profileHolder;
    private Disposable limitTimer;
    /**
     * When true, the clip is not posted at destroy; set by close and by setCancelState.
     */
    private boolean closed;


    public MomentAudioRecordPresenter(CounterView view, ProfileSource profileHolder) {
        this.view = view;
        this.profileHolder = profileHolder;
        // The recorder is built from the profile's session and a supplier that looks up the
        // duration spec each time it is invoked, and it reports volume through updateVolumeLevel.
        this.recorder = new VoicePlayer(new PhraseRecorder(profileHolder.getSession(), () -> getAudioSetting()), (level, max) -> updateVolumeLevel(level, max), new VoicePlayer.VoicePlayerListener() {
            @Override
            public void onStop(int position) {

            }

            @Override
            public void onPlay(int position) {

            }

            @Override
            public void onFinished() {

            }
        });
        this.view.setPresenter(this);
    }

    private IntSource getAudioSetting() {
        return AppContainer.getProfileData().getGroupSettings().getSettings().getDurationSpec();
    }

    /**
     * Scales level into the range 1 to 8 and skips the update while the recorder is not running.
     * With max 1000, level 300 gives ceil(2.4) = 3, level 0 gives 0 and is raised to 1, and level
     * 1500 gives 12 and is capped at 8.
     */
    private void updateVolumeLevel(int level, int maxLevel) {
        if (!recorder.isPlaying())
            return;
        int normalizedLevel = (int) Math.ceil(level * 8 * 1.0f / maxLevel);
        if (normalizedLevel == 0)
            normalizedLevel = 1;
        else if (normalizedLevel > 8)
            normalizedLevel = 8;
        view.setVolumeLevel(normalizedLevel);
    }

    /**
     * Shows a toast and notifies the view; this method does not itself stop the recorder or clear
     * limitTimer.
     */
    private void onRecordingLimit(Long aLong) {
        ContextHelper.showToastFromResource(R.string.recording_limit2, Toast.LENGTH_LONG);
        view.onRecordingLimitReached();
    }

    /**
     * One-shot timer that fires once after 120 seconds; a timer already running is kept, so
     * repeated starts do not reset the limit.
     */
    private void startLimitTimer() {
        if (limitTimer == null || limitTimer.isDisposed()) {
            limitTimer = Flowable.timer(120, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRecordingLimit, ErrorLogger::error);
        }
    }

    private void stopLimitTimer() {
        if (this.limitTimer != null && !this.limitTimer.isDisposed()) {
            this.limitTimer.dispose();
            this.limitTimer = null;
        }
    }

    public void stopRecording() {
        if (recorder != null) {
            recorder.stopRecording();
        }
        stopLimitTimer();
    }

    @Override
    public void startRecording() {
        if (recorder != null) {
            recorder.play();
        }
        startLimitTimer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    public void close() {
        // Unlike setCancelState, this does not update the view.
        closed = true;
    }

    @Override
    public void setCancelState(boolean closed) {
        this.closed = closed;
        view.setClosed(closed);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Stopping first also cancels a pending limit timer, so it cannot fire after destroy.
        stopRecording();
        // Clips whose getDuration is below 200 are dropped, and so are clips from a closed
        // presenter.
        if (!closed && recorder != null && recorder.getDuration() >= 200) {
            EventBus.getDefault().post(new AudioReceiveEvent(recorder.getCurrentUrl(), recorder.getDuration()));
        }
    }
}
