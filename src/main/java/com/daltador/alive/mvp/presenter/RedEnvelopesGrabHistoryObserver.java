/*
 * RxJava observer that passes a grab-list answer to the view of a RedEnvelopesHistoryPresenter,
 * together with the load type it was created with. It adds its subscription to that presenter's
 * disposables, so subscribe() must have run first, and the request is cleared on ON_DESTROY.
 * Errors and completion are ignored.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.UserEnvelopesGrabListModule;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RedEnvelopesGrabHistoryObserver implements Observer<UserEnvelopesGrabListModule> {
    final RedEnvelopesHistoryPresenter presenter;

    final LoadType loadType;

    RedEnvelopesGrabHistoryObserver(RedEnvelopesHistoryPresenter presenter, LoadType loadType) {
        this.presenter = presenter;
        this.loadType = loadType;
    }

    @Override
    public void onSubscribe(Disposable d) {
        RedEnvelopesHistoryPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onNext(UserEnvelopesGrabListModule userEnvelopesGrabListModule) {
        RedEnvelopesHistoryPresenter.getView(presenter).showData(userEnvelopesGrabListModule, loadType);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
