/*
 * Owns the CompositeDisposable that the room-choice observers add their subscriptions to. It
 * creates the container on ON_CREATE and clears it on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import contract.RoomChoiceView;

public class RoomChoicePresenter implements LifecycleView {

    private CompositeDisposable disposables;

    CompositeDisposable getDisposables() {
        return disposables;
    }

    // This presenter holds no view.
    RoomChoiceView getView() {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // unsubscribe relies on this having run first, because the field starts out null.
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every added subscription but leaves the container usable, so later adds
        // are still accepted.
        disposables.clear();
    }

}
