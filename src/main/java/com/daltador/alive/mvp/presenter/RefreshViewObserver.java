/*
 * Observer for an empty-bodied reply: once HttpStatusHelp reports success, it tells the
 * presenter's view that its data was cleared, reaching the view through the presenter's
 * package-level accessor.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RefreshViewObserver implements Observer<EmptyModule> {

    final LiveUserInfoPresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
    }

    RefreshViewObserver(LiveUserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(EmptyModule emptyModule) {
        // Only success reaches the view; errors and failure statuses are dropped.
        if(HttpStatusHelp.isSuccess(emptyModule))
            LiveUserInfoPresenter.viewOf(presenter).onDataCleared();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
