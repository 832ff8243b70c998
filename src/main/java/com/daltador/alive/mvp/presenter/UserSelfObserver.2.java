package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows the user's profile on the presenter's view only when the response status is success.
 * Failure statuses and errors are dropped.
 */
class UserSelfObserver implements Observer<UserSelfModule> {
    final DeleteAccountOnPresenter presenter;

    UserSelfObserver(DeleteAccountOnPresenter accountOnPresenter) {
        presenter = accountOnPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserSelfModule userSelfModule) {
        if (HttpStatusHelp.isSuccess(userSelfModule)) {
            presenter.view.showUserSelf(userSelfModule);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }

}
