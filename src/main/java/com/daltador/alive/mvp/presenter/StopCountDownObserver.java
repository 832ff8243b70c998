/*
 * On a successful empty response, ends the presenter's invite countdown and has the view reset its
 * invite entry; a failure status or an error changes nothing. The subscription joins the
 * presenter's set, so clearing it at ON_DESTROY cancels a pending response.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class StopCountDownObserver implements Observer<EmptyModule> {

    final RoomUserInfoPresenter presenter;

    StopCountDownObserver(RoomUserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(EmptyModule emptyModule) {
        if (HttpStatusHelp.isSuccess(emptyModule)) {
            // Stops before notifying the view, so isCounting() already returns false inside
            // resetInvite().
            presenter.stopCountDown();
            presenter.getView().resetInvite();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
