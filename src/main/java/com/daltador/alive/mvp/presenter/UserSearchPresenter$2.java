package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.UserSearchModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for a user search. Like $1, it keeps its subscription in the presenter's disposables.
 */
class UserSearchPresenter$2 implements Observer<UserSearchModule> {
    final UserSearchPresenter presenter;

    UserSearchPresenter$2(UserSearchPresenter userSearchPresenter) {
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
        // Depends on ON_CREATE having run, because disposables is created there.
        UserSearchPresenter.getDisposables(this.presenter).add(disposable);
    }
}
