package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the user-self request, with its subscription owned by a CheckInPresenter.
 */
class UserSelfObserver implements Observer<UserSelfModule> {
     final CheckInPresenter presenter;
    UserSelfObserver(CheckInPresenter presenter){
        this.presenter = presenter;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // Added to the presenter's disposables so that ON_DESTROY cancels it.
        CheckInPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(UserSelfModule selfModule) {
        if (HttpStatusHelp.isSuccess(selfModule)) {
            CheckInPresenter.getView(presenter);
            throw null;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
