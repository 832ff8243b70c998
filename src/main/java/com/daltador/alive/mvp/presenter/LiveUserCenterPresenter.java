/*
 * Presenter for the user center screen that holds the CompositeDisposable its observers add
 * subscriptions to; the ON_DESTROY callback clears it and the ON_CREATE callback does nothing.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.LiveUserCenterView;

public class LiveUserCenterPresenter implements LifecycleView {

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private, so only observers in this package register subscriptions here.
     */
    CompositeDisposable getDisposables() {
        return disposables;
    }

    // No view is attached to this presenter, so this is always null
    LiveUserCenterView getView() {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposes every registered request at once, and the container stays usable afterward.
        disposables.clear();
    }
}
