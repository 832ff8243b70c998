/*
 * RxJava observer for the envelope list, built like the grab-list observer. It registers its
 * subscription in the presenter's disposables, which therefore must exist, and passes each answer
 * with its stored load type to the view returned by RedEnvelopesHistoryPresenter.getView. Errors
 * and completion are ignored.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.UserEnvelopesListModule;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RedEnvelopesHistoryObserver implements Observer<UserEnvelopesListModule> {
    final RedEnvelopesHistoryPresenter presenter;
    final LoadType loadType;

    RedEnvelopesHistoryObserver(RedEnvelopesHistoryPresenter presenter, LoadType loadType) {
        this.presenter = presenter;
        this.loadType = loadType;
    }

    @Override
    public void onSubscribe(Disposable d) {
        RedEnvelopesHistoryPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(UserEnvelopesListModule userEnvelopesListModule) {
        RedEnvelopesHistoryPresenter.getView(presenter).showData(userEnvelopesListModule, loadType);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
