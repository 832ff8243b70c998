/*
 * Handles the response to a room update made for a RoomEditMainPresenter. The subscription joins
 * the presenter's disposables. A successful response posts the new room info on the default
 * EventBus and then tells the presenter's view that the room was updated. Rejected responses and
 * errors produce no callback.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import events.RoomInfoHolder;

class RoomEditMainUpdateObserver implements Observer<RoomInfoModule> {
    final RoomEditMainPresenter presenter;

    RoomEditMainUpdateObserver(RoomEditMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(RoomInfoModule module) {
        // The RoomInfoHolder event is posted before onRoomUpdated runs, so subscribers get the new
        // info ahead of the view callback.
        if (HttpStatusHelp.isSuccess(module)) {
            EventBus.getDefault().post(new RoomInfoHolder(module.getInfo()));
            presenter.getView().onRoomUpdated();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
