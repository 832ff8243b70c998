/*
 * Holds a CompositeDisposable for requests tied to a lifecycle and clears it at ON_DESTROY. Its
 * package-level static getters give RoomInfoObserver access to the disposables and the view field.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import contract.RoomCenterView;

public class RoomCenterPresenter implements LifecycleView {
    private RoomCenterView view;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-level access for RoomInfoObserver, which adds its subscription here so this
     * presenter's destroy cancels it.
     */
    static CompositeDisposable getDisposables(RoomCenterPresenter presenter) {
        return presenter.disposables;
    }

    // the view is never assigned, so this always yields null
    static RoomCenterView getView(RoomCenterPresenter presenter) {
        return presenter.view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        disposables.clear();
    }
}
