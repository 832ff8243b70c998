/*
 * Holds the disposable container that its observer classes reach through package-level static
 * accessors, along with the view accessor. The container is created on ON_CREATE and cleared on
 * ON_DESTROY. Before the first ON_CREATE, getDisposables returns null, and unsubscribe depends on
 * subscribe having run.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.CertificationView;

public class CertificationPresenter implements LifecycleView {

    private CompositeDisposable disposables;

    static CompositeDisposable getDisposables(CertificationPresenter presenter) {
        return presenter.disposables;
    }

    // No view is ever attached to this presenter
    static CertificationView getView(CertificationPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
