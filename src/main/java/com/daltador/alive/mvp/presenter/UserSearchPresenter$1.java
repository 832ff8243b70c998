package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.UserSearchModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a user search. Its subscription is held in the presenter's disposables, so
 * ON_DESTROY cancels it.
 */
class UserSearchPresenter$1 implements Observer<UserSearchModule> {
    final UserSearchPresenter presenter;

    UserSearchPresenter$1(UserSearchPresenter userSearchPresenter) {
        presenter = userSearchPresenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(UserSearchModule module) {
        UserSearchPresenter.getView(this.presenter);
        throw null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // disposables is created in ON_CREATE, so subscribing must happen after that event.
        UserSearchPresenter.getDisposables(this.presenter).add(disposable);
    }
}
