package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.EmptyCallback7;

/**
 * Owns the composite that its companion observer adds subscriptions to. ON_DESTROY clears them.
 */
public class LivePKRandomPresenter implements LifecycleView {

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private so the companion observer can register its subscription.
     */
    CompositeDisposable getDisposables() {
        return disposables;
    }

    // No view is ever assigned to this presenter.
    EmptyCallback7 getView() {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // empty body
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
