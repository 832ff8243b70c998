/*
 * Handles the room-list response for a RoomChoicePresenter. Its subscription joins the presenter's
 * disposables, so the presenter's ON_DESTROY clear cancels a request still in flight. Responses
 * that HttpStatusHelp rejects are dropped without reaching the presenter.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RoomChoiceListObserver implements Observer<RoomListModule> {


    final LoadType loadType;
    final RoomChoicePresenter presenter;

    RoomChoiceListObserver(RoomChoicePresenter presenter, LoadType loadType) {
        this.presenter = presenter;
        this.loadType = loadType;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // getDisposables stays null until the presenter has seen ON_CREATE, so the request must be
        // subscribed after that event.
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(RoomListModule roomListModule) {
        if (!HttpStatusHelp.isSuccess(roomListModule)) {
            return;
        }

        // The presenter holds no view, so a successful result always fails here.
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
