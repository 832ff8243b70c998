/*
 * Handles the server's reply to a switch from video to audio. On a success status it moves the
 * shared VideoChatManager to audio and then asks the presenter for a video preview. A failed
 * status or transport error changes nothing.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_live.VideoChatManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoToAudioObserver implements Observer<EmptyModule> {
    final LivePlayPresenter presenter;

    VideoToAudioObserver(LivePlayPresenter livePlayPresenter) {
        this.presenter = livePlayPresenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(EmptyModule emptyModule) {
        if (HttpStatusHelp.isSuccess(emptyModule)) {
            // The video flag is cleared before toAudio runs, and the preview request comes last,
            // after the manager has switched.
            VideoChatManager.getInstance().setVideo(false);
            VideoChatManager.getInstance().toAudio();
            this.presenter.requestVideoPreview();
        }
    }
}
