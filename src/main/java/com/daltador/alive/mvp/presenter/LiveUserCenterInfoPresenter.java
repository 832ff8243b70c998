/*
 * Presenter for the user center info screen that owns one CompositeDisposable shared by its
 * observers and clears it when the lifecycle reaches ON_DESTROY; ON_CREATE triggers no work.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.LiveUserCenterInfoView;

public class LiveUserCenterInfoPresenter implements LifecycleView {

    /**
     * Shared by every observer that registers through getDisposables, and created once per
     * presenter instance.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    CompositeDisposable getDisposables() {
        return disposables;
    }

    // No view is attached to this presenter, so this is always null
    LiveUserCenterInfoView getView() {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Uses clear rather than dispose, so subscriptions made after a destroy can still be added
        // and disposed later.
        disposables.clear();
    }
}
