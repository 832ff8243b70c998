package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for an action on the invite list item at position. Only a successful response is acted
 * on.
 */
class VideoChatInvitePresenter$2 implements Observer<EmptyModule> {
    final VideoChatInvitePresenter presenter;
    final int position;

    VideoChatInvitePresenter$2(VideoChatInvitePresenter videoChatInvitePresenter, int i) {
        presenter = videoChatInvitePresenter;
        position = i;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(EmptyModule emptyModule) {
        if (HttpStatusHelp.isSuccess(emptyModule)) {
            VideoChatInvitePresenter.getView(presenter);
            throw null;
        }
    }

    /**
     * This subscription is not added to disposables, so ON_DESTROY leaves this request running.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
