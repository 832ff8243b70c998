/*
 * Receives a LiveSettleDateModule response for LiveUserCenterInfoPresenter and checks it with
 * HttpStatusHelp.isSuccess before touching the presenter's view; failed responses are dropped.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class InfoSettleDateObserver implements Observer<LiveSettleDateModule> {

    InfoSettleDateObserver(LiveUserCenterInfoPresenter liveUserCenterInfoPresenter, int type) {
        this.presenter = liveUserCenterInfoPresenter;
        this.type = type;
    }

    /**
     * Must be non-null, because onNext calls getView on it for a successful response.
     */
    private LiveUserCenterInfoPresenter presenter;
    private int type;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LiveSettleDateModule liveSettleDateModule) {
        // Only the success branch does anything; a response that HttpStatusHelp rejects leaves the
        // presenter and the view untouched.
        if (HttpStatusHelp.isSuccess(liveSettleDateModule)) {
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
