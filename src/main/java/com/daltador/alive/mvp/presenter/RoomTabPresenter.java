/*
 * Holds the CompositeDisposable that RoomTabObserver fills through static accessors, and clears it
 * on ON_DESTROY to cancel pending requests.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.RoomTabView;

public class RoomTabPresenter implements LifecycleView {

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private, so RoomTabObserver in the same package can add to the private container.
     */
    static CompositeDisposable getDisposables(RoomTabPresenter presenter) {
        return presenter.disposables;
    }

    // No view is ever attached to this presenter
    static RoomTabView getView(RoomTabPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear cancels the current requests but keeps the container usable for later ones.
        disposables.clear();
    }
}
