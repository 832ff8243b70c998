/*
 * Hands the LiveModule given at construction back to the view through getLiveModule. A
 * CompositeDisposable is created with the presenter and cleared on ON_DESTROY; ON_CREATE does
 * nothing.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.module.LiveModule;

import io.reactivex.disposables.CompositeDisposable;

import app.contract.OverAllView;
import app.contract.LiveModuleCallback;

public class OverAllPresenter implements LiveModuleCallback {

    private LiveModule liveModule;
    private OverAllView view;
    private CompositeDisposable disposables;

    public OverAllPresenter(LiveModule liveModule, OverAllView view) {
        this.liveModule = liveModule;
        disposables = new CompositeDisposable();
        this.view = view;
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    public LiveModule getLiveModule() {
        // Returns the same instance passed to the constructor, so every holder sees changes made
        // to it.
        return liveModule;
    }
}
