/*
 * Forwards the club creation result to the create view. Its subscription joins the presenter's
 * set, so a pending request is cancelled when that set is cleared on destroy. Errors and
 * completion are not acted on.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ClubCreateEmptyObserver implements Observer<EmptyModule> {
    final ClubCreatePresenter presenter;

    ClubCreateEmptyObserver(ClubCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ClubCreatePresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(EmptyModule emptyModule) {
        ClubCreatePresenter.getView(presenter).createResult(emptyModule);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
