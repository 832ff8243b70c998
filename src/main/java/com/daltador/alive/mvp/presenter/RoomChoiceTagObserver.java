package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.RoomTagModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RoomChoiceTagObserver implements Observer<RoomTagModule> {

    final RoomChoicePresenter presenter;

    RoomChoiceTagObserver(RoomChoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // The presenter holds no view, so this always fails.
        presenter.getView();
        throw null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding to the presenter's container lets its ON_DESTROY clear cancel this request. It
        // needs the presenter's ON_CREATE to have run.
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(RoomTagModule roomTagModule) {
        // The presenter holds no view, so this always fails.
        presenter.getView();
        throw null;
    }

    @Override
    public void onComplete() {

    }
}
