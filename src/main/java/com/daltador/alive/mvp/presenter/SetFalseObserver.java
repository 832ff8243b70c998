/*
 * Observer for an empty-body request, bound to one RoomUserInfoPresenter whose view and
 * subscription set it reaches through package-private accessors.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Mirror of SetTrueObserver: a successful answer reports false to setMicState, and errors
 * change nothing.
 */
class SetFalseObserver implements Observer<EmptyModule> {

    final RoomUserInfoPresenter presenter;

    SetFalseObserver(RoomUserInfoPresenter p) {
        this.presenter = p;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription joins the presenter's set, which exists only after ON_CREATE and is
        // cleared at ON_DESTROY.
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(EmptyModule emptyModule) {
       if(HttpStatusHelp.isSuccess(emptyModule)){
           presenter.getView().setMicState(false);
       }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
