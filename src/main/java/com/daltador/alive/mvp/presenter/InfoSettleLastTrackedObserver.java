/*
 * Plays the same role as InfoSettleLastRetainedObserver: it handles a LiveSettleLastModule
 * response for LiveUserCenterInfoPresenter and tracks the subscription in the presenter's
 * CompositeDisposable.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class InfoSettleLastTrackedObserver implements Observer<LiveSettleLastModule> {
    InfoSettleLastTrackedObserver(LiveUserCenterInfoPresenter liveUserCenterInfoPresenter) {
        this.presenter = liveUserCenterInfoPresenter;
    }

    private LiveUserCenterInfoPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
        // A Disposable added after clear has already run stays live until the request ends on its
        // own or clear runs again.
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(LiveSettleLastModule liveSettleLastModule) {
        // Only a response accepted by HttpStatusHelp.isSuccess reaches the presenter.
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
