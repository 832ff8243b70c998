/*
 * Holds the CompositeDisposable shared by its helper observers, creating it at ON_CREATE and
 * clearing it at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.EmptyModuleView;

public class GoldRechargePresenter implements LifecycleView {

    private CompositeDisposable disposables;

    /**
     * Lets the package's observer classes reach the private set; it returns null before
     * subscribe() runs.
     */
    static CompositeDisposable getDisposables(GoldRechargePresenter presenter) {
        return presenter.disposables;
    }

    // No view is ever attached to this presenter
    static EmptyModuleView getView(GoldRechargePresenter presenter) {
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
