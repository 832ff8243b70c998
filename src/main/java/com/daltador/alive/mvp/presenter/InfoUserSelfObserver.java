/*
 * Receives the UserSelfModule response for LiveUserCenterInfoPresenter, registers its subscription
 * so ON_DESTROY can cancel it, and acts only on responses that HttpStatusHelp.isSuccess accepts.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class InfoUserSelfObserver implements Observer<UserSelfModule> {
    InfoUserSelfObserver(LiveUserCenterInfoPresenter liveUserCenterInfoPresenter) {
        this.presenter = liveUserCenterInfoPresenter;
    }

    /**
     * Must be non-null, because onSubscribe dereferences it as soon as the Observable is
     * subscribed.
     */
    private LiveUserCenterInfoPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getDisposables().add(d);
    }

    @Override
    public void onNext(UserSelfModule userSelfModule) {
        // An unsuccessful UserSelfModule is ignored.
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
