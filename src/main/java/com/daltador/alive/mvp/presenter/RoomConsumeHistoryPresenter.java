/*
 * Holds the CompositeDisposable shared with the consume-history list observer. The container is
 * created on ON_CREATE and cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import contract.RoomConsumeHistoryView;

public class RoomConsumeHistoryPresenter implements LifecycleView {
    private CompositeDisposable disposables;

    CompositeDisposable getDisposables() {
        return disposables;
    }

    // This presenter holds no view.
    RoomConsumeHistoryView getView() {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // unsubscribe depends on this having run, since the field starts null.
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposes every registered subscription while keeping the container usable for later
        // adds.
        disposables.clear();
    }

}
