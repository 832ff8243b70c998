/*
 * Receives a UserSelfModule response for LiveUserCenterPresenter, ties the subscription to the
 * presenter's lifetime and acts only on responses that HttpStatusHelp.isSuccess accepts.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CenterUserSelfObserver implements Observer<UserSelfModule> {
    CenterUserSelfObserver(LiveUserCenterPresenter liveUserCenterPresenter) {
        this.presenter = liveUserCenterPresenter;
    }

    /**
     * Package-visible and final so CenterSettleLastNestedObserver can reach the presenter through
     * this object; it cannot be swapped after construction.
     */
    final LiveUserCenterPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(UserSelfModule userSelfModule) {
        // An unsuccessful response is ignored, since there is no else branch.
        if (HttpStatusHelp.isSuccess(userSelfModule)) {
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
