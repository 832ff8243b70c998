/*
 * Passes the user's own data to the club create view. Its subscription is not added to the
 * presenter's set, so the presenter's destroy step does not cancel it, and errors are not acted
 * on.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ClubCreateUserObserver implements Observer<UserSelfModule> {
    final ClubCreatePresenter presenter;

    ClubCreateUserObserver(ClubCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserSelfModule userSelfModule) {
        ClubCreatePresenter.getView(presenter).setUserData(userSelfModule);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
