/*
 * Observer for an SMS-send reply on behalf of a CertificationPresenter. It puts its subscription
 * into the presenter's disposable container, so the presenter's ON_DESTROY clear disposes it; that
 * container exists only after ON_CREATE. Errors and completion are ignored, and a reply reads the
 * view and then throws.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.SmsSendModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CertificationSmsObserver implements Observer<SmsSendModule> {

    final CertificationPresenter presenter;

    CertificationSmsObserver(CertificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        CertificationPresenter.getDisposables(presenter).add(disposable);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(SmsSendModule result) {
        CertificationPresenter.getView(presenter);
        // The view is always null, so this always fails
        throw null;
    }
}
