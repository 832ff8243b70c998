package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for an action on one item, identified by type and position. Only a successful response
 * is acted on.
 */
class VideoChatInviteMorePresenter$3 implements Observer<EmptyModule> {
    final VideoChatInviteMorePresenter presenter;
    final int type;
    final int position;

    VideoChatInviteMorePresenter$3(VideoChatInviteMorePresenter videoChatInviteMorePresenter, int i, int i2) {
        presenter = videoChatInviteMorePresenter;
        type = i;
        position = i2;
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
            VideoChatInviteMorePresenter.getView(presenter);
            throw null;
        }
    }

    /**
     * This subscription is not kept in disposables, so clearing them on ON_DESTROY leaves this
     * request running.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
