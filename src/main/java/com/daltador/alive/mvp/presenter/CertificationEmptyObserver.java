/*
 * Observer for an empty-bodied reply, tied to a CertificationPresenter. It ignores subscription,
 * errors and completion, and does not add its disposable to the presenter's container. On a reply
 * it reads the presenter's view through the static accessor and then throws.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CertificationEmptyObserver implements Observer<EmptyModule> {

    final CertificationPresenter presenter;

    CertificationEmptyObserver(CertificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(EmptyModule result) {
        CertificationPresenter.getView(presenter);
        // The view is always null, so this always fails
        throw null;
    }
}
