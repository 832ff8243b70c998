/*
 * Observes the consume-history list response for a RoomConsumeHistoryPresenter. Its subscription
 * joins the presenter's disposables, so the presenter's ON_DESTROY clear cancels a request still
 * in flight. Errors and completion are ignored.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.UserOrdersOtherListModule;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RoomConsumeHistoryListObserver implements Observer<UserOrdersOtherListModule> {


    final LoadType loadType;
    final RoomConsumeHistoryPresenter presenter;

    RoomConsumeHistoryListObserver(RoomConsumeHistoryPresenter presenter, LoadType loadType) {
        this.presenter = presenter;
        this.loadType = loadType;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The presenter creates this container on ON_CREATE, so subscribing before that event
        // would reach a null container.
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(UserOrdersOtherListModule module) {
        // The presenter holds no view, so this always fails.
        presenter.getView();
        throw null;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
