/*
 * Receives a LiveSettleLastModule response for LiveUserCenterPresenter, handling it the same way
 * CenterSettleLastNestedObserver does but holding the presenter directly.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CenterSettleLastObserver implements Observer<LiveSettleLastModule> {
    CenterSettleLastObserver(LiveUserCenterPresenter liveUserCenterPresenter) {
        this.presenter = liveUserCenterPresenter;
    }

    /**
     * Must be non-null, since onSubscribe and onNext dereference it without a check.
     */
    private LiveUserCenterPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
        // Registering the Disposable lets the presenter's ON_DESTROY clear cancel this request
        // when the screen goes away.
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(LiveSettleLastModule liveSettleLastModule) {
        // Responses rejected by HttpStatusHelp.isSuccess fall through and are dropped silently.
        if (HttpStatusHelp.isSuccess(liveSettleLastModule)) {
            // getView() is always null, so a successful result fails here
            presenter.getView();
            throw new NullPointerException();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
