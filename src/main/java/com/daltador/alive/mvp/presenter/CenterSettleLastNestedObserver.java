/*
 * Handles a LiveSettleLastModule response for the user center screen by reaching
 * LiveUserCenterPresenter through an enclosing CenterUserSelfObserver instead of holding the
 * presenter itself. The subscription goes into that presenter's disposables, so its ON_DESTROY
 * clear cancels the request.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CenterSettleLastNestedObserver implements Observer<LiveSettleLastModule> {
    CenterSettleLastNestedObserver(CenterUserSelfObserver centerUserSelfObserver) {
        this.outer = centerUserSelfObserver;
    }

    /**
     * Reaches the presenter through the package-visible final field of CenterUserSelfObserver, and
     * must be non-null before any callback runs.
     */
    private CenterUserSelfObserver outer;

    @Override
    public void onSubscribe(Disposable d) {
        outer.presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(LiveSettleLastModule liveSettleLastModule) {
        // A response that fails HttpStatusHelp.isSuccess is ignored: nothing is forwarded and no
        // error is raised.
        if (HttpStatusHelp.isSuccess(liveSettleLastModule)) {
            // getView() is always null, so a successful result fails here
            outer.presenter.getView();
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
