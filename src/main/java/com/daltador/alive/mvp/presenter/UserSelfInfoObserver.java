/*
 * Observes the user-self response for a CheckInPresenter and holds one task entry set at
 * construction. Its subscription joins the presenter's disposables, so destroying the presenter
 * cancels a request still in flight. Failure statuses, errors and completion are ignored.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserSelfInfoObserver implements Observer<UserSelfModule> {
     final CheckInPresenter presenter;
    final TaskListModule.ListBean info;
    UserSelfInfoObserver(CheckInPresenter presenter, TaskListModule.ListBean info){
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void onSubscribe(Disposable d) {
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
