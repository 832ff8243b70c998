/*
 * Controls a chat voice recording through a VoicePlayer built around a PhraseRecorder. It maps the
 * recorder's volume callbacks to an eight-step level on the view, and runs a 60-second timer that
 * shows a toast and notifies the view when the limit is reached. resumeRecording starts both the
 * recorder and the timer, and pauseRecording stops both. On ON_DESTROY it stops recording. If the
 * recording flag is off and the duration is at least 200, it then posts the clip's url and
 * duration on the EventBus as one of two event types chosen by recordType.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.IntSource;

import app.core.AppContainer;
import app.dorbeno.PhraseRecorder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import events.TimedText;
import events.TimedLabel;

import app.ui.views.VoicePlayer;

import app.contract.LiveCountView;
import contract.RecordPhraseCallback;

public class ChatAudioRecordPresenter implements RecordPhraseCallback {

    private LiveCountView view;

    private VoicePlayer recorder;

    private ProfileSource profileHolder;

    private Disposable timerDisposable;

    /**
     * Written only through setRecordingState. When it is true at destroy, the clip is not posted.
     */
    private boolean recording;

    /**
     * Chooses the event posted for a finished clip: 1 gives TimedText, 2 gives TimedLabel, and any
     * other value posts nothing.
     */
    private int recordType;

    public ChatAudioRecordPresenter(LiveCountView view, ProfileSource profileHolder, int recordType) {
        this.view = view;
        this.recordType = recordType;
        this.profileHolder = profileHolder;

        // The PhraseRecorder is given getChatContext as a method reference rather than a value.
        // updateVolume receives the level callbacks, and the playback listener's callbacks do
        // nothing.
        this.recorder = new VoicePlayer(new PhraseRecorder(profileHolder.getSession(), this::getChatContext),
                this::updateVolume, new VoicePlayer.VoicePlayerListener() {

            @Override
            public void onPlay(int seq) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onStop(int seq) {

            }
        });

        this.view.setPresenter(this);
    }

    private IntSource getChatContext() {
        return AppContainer.getProfileData().getSummary().getSettings().getDurationSpec();
    }

    private void updateVolume(int volume, int maxVolume) {
        // Levels are pushed only while the recorder reports that it is playing.
        if (recorder.isPlaying()) {
            // Scales the volume to 1..8, rounding up. The 1.0f factor forces float division so the
            // fraction survives until ceil. For example, volume 30 of max 100 gives ceil(2.4) = 3.
            // Silence (0) is raised to 1, and anything above max is capped at 8.
            int percentage = (int) Math.ceil(volume * 8 * 1.0f / maxVolume);
            if (percentage == 0) {
                percentage = 1;
            } else if (percentage > 8) {
                percentage = 8;
            }

            view.showVolumeLevel(percentage);
        }
    }

    private void onRecordingTimeout(Long tick) {
        ContextHelper.showToastFromResource(R.string.recording_limit, Toast.LENGTH_LONG);
        view.onRecordingLimit();
    }

    private void startTimer() {
        // A new timer starts only when none is live, so a second resume without a pause keeps the
        // running countdown. Because pause cancels the timer, each resume after a pause starts a
        // fresh 60-second window.
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            // 录音大于60s提示返回
            timerDisposable = Flowable.timer(60, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRecordingTimeout, LogHelper::error);
        }
    }

    private void cancelTimer() {
        // The reference is nulled after disposing so that startTimer's null check sees no live
        // timer.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    public void pauseRecording() {
        if (recorder != null) {
            recorder.stopRecording();
        }

        cancelTimer();
    }

    @Override
    public void resumeRecording() {
        if (recorder != null) {
            recorder.play();
        }

        startTimer();
    }

    public void setRecordingState(boolean playing) {
        this.recording = playing;
        this.view.setRecording(playing);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Stopping first means the recorder is no longer capturing when its duration and url are
        // read below.
        pauseRecording();
        // 录音
        if (!recording && recorder != null && recorder.getDuration() >= 200) {
            if (recordType == 1) {
                EventBus.getDefault().post(new TimedText(recorder.getCurrentUrl(), recorder.getDuration()));
            } else if (recordType == 2) {
                EventBus.getDefault().post(new TimedLabel(recorder.getCurrentUrl(), recorder.getDuration()));
            }
        }
    }
}
