package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the user-self request. Owned by a CheckInPresenter, its subscription goes into the
 * presenter's disposables. Owned by a DeleteAccountOnPresenter, it shows the user's profile on the
 * presenter's view only when the response status is success; failure statuses and errors are
 * dropped.
 */
class UserSelfObserver implements Observer<UserSelfModule> {
     final CheckInPresenter presenter;
    final DeleteAccountOnPresenter accountOnPresenter;

    UserSelfObserver(CheckInPresenter presenter){
        this.presenter = presenter;
        this.accountOnPresenter = null;
    }

    UserSelfObserver(DeleteAccountOnPresenter accountOnPresenter) {
        this.presenter = null;
        this.accountOnPresenter = accountOnPresenter;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // Added to the presenter's disposables so that ON_DESTROY cancels it.
        if (presenter != null)
            CheckInPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(UserSelfModule selfModule) {
        if (HttpStatusHelp.isSuccess(selfModule)) {
            if (accountOnPresenter != null) {
                accountOnPresenter.view.onSelfLoaded(selfModule);
                return;
            }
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
