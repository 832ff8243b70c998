/*
 * Receives a RoomInfoModule reply on behalf of a RoomCenterPresenter. It puts its subscription
 * into that presenter's disposables, so the presenter's ON_DESTROY clear cancels it. It reaches
 * the presenter's fields only through the static getters.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RoomInfoObserver implements Observer<RoomInfoModule> {
    /**
     * Set once in the constructor. Every callback reaches the presenter's disposables and view
     * through it.
     */
    final RoomCenterPresenter presenter;

    RoomInfoObserver(RoomCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the Disposable here ties this request to the presenter's lifecycle.
        RoomCenterPresenter.getDisposables(presenter).add(d);
    }

    // the presenter never has a view, so every outcome ends in a NullPointerException
    @Override
    public void onNext(RoomInfoModule module) {
        if (HttpStatusHelp.isSuccess(module)){
            RoomCenterPresenter.getView(presenter);
            throw null;
        }else {
            RoomCenterPresenter.getView(presenter);
            throw null;
        }
    }

    @Override
    public void onError(Throwable e) {
        RoomCenterPresenter.getView(presenter);
        throw null;
    }

    @Override
    public void onComplete() {

    }
}
