/*
 * Observer for room tag requests that belong to a RoomTabPresenter. onSubscribe stores each
 * disposable in that presenter's container through a static accessor, so the presenter's
 * ON_DESTROY clear cancels the request.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.RoomTagModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RoomTabObserver implements Observer<RoomTagModule>{
    final RoomTabPresenter tabPresenter;

    RoomTabObserver(RoomTabPresenter tabPresenter) {
        this.tabPresenter = tabPresenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Uses the package-level static accessor, because the container is a private field of the
        // presenter.
        RoomTabPresenter.getDisposables(tabPresenter).add(disposable);
    }

    // The view is always null, so delivering a result fails
    @Override
    public void onNext(RoomTagModule roomTagModule) {
        RoomTabPresenter.getView(tabPresenter);
        throw null;
    }

    @Override
    public void onError(Throwable throwable) {
        RoomTabPresenter.getView(tabPresenter);
        throw null;
    }

    @Override
    public void onComplete() {

    }
}
