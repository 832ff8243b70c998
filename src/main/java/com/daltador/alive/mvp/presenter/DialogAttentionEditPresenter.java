/*
 * Holds the disposables and view that DialogAttentionEditObserver uses, and clears the disposables
 * at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.MarkerCallback;

public class DialogAttentionEditPresenter implements LifecycleView {
    /**
     * Created at construction rather than at ON_CREATE, so it exists before subscribe runs.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    // Never assigned, so it is always null.
    MarkerCallback view;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        this.disposables.clear();
    }
}
