package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a request of LivePkInviteCenterPresenter. On success it tells the view
 * updateState(false), and errors are ignored.
 */
class LivePkInviteCenterPresenter$2 implements Observer<EmptyModule> {

    final LivePkInviteCenterPresenter presenter;

    LivePkInviteCenterPresenter$2(LivePkInviteCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onNext(EmptyModule emptyModule) {
        if (HttpStatusHelp.isSuccess(emptyModule)) {
            this.presenter.getView().resetCall(false);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers with the presenter's composite so the ON_DESTROY clear cancels this request.
        presenter.getDisposables().add(d);
    }
}
