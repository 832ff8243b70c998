/*
 * Receives a LiveSettleLastModule response for LiveUserCenterInfoPresenter, using the presenter
 * only when HttpStatusHelp.isSuccess accepts the response, while every other callback leaves state
 * unchanged.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class InfoSettleLastObserver implements Observer<LiveSettleLastModule> {
    InfoSettleLastObserver(LiveUserCenterInfoPresenter liveUserCenterInfoPresenter) {
        this.presenter = liveUserCenterInfoPresenter;
    }

    /**
     * Must be non-null for onNext to reach getView on a successful response.
     */
    private LiveUserCenterInfoPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LiveSettleLastModule liveSettleLastModule) {
        // isSuccess is the only gate, and a failed status produces no output.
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
