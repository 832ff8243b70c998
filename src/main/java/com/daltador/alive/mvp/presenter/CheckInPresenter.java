/*
 * Lifecycle presenter that owns a CompositeDisposable. Observers in this package reach it through
 * the static getDisposables accessor and add their subscriptions to it, and clearing it on destroy
 * cancels any request still pending.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.EmptyView;

public class CheckInPresenter implements LifecycleView {
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-level access for observer classes that hold only a presenter reference.
     */
    static CompositeDisposable getDisposables(CheckInPresenter presenter) {
        return presenter.disposables;
    }

    // No view is ever attached, so this always yields null.
    static EmptyView getView(CheckInPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
