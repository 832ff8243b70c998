package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.VideoChatStatusModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a video chat status request. onNext runs only the HttpStatusHelp check and does
 * nothing further with the reply.
 */
class VideoChatInviteMorePresenter$1 implements Observer<VideoChatStatusModule> {
    final VideoChatInviteMorePresenter presenter;

    VideoChatInviteMorePresenter$1(VideoChatInviteMorePresenter videoChatInviteMorePresenter) {
        presenter = videoChatInviteMorePresenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(VideoChatStatusModule videoChatStatusModule) {
        HttpStatusHelp.isSuccess(videoChatStatusModule);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription goes into the presenter's disposables, so ON_DESTROY clears it.
        VideoChatInviteMorePresenter.getDisposables(this.presenter).add(disposable);
    }
}
