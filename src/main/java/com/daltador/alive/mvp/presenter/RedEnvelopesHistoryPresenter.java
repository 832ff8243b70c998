/*
 * Owns a disposable container that lives from ON_CREATE to ON_DESTROY and gives it, along with a
 * view, to the package's two envelope observers through static accessors, so that requests they
 * subscribe to are cleared with the lifecycle.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.contract.PlainViewF;
import app.presenter.LifecycleView;

public class RedEnvelopesHistoryPresenter implements LifecycleView {
    private CompositeDisposable disposables;

    /**
     * Returns null until subscribe() has run for this presenter.
     */
    static CompositeDisposable getDisposables(RedEnvelopesHistoryPresenter presenter) {
        return presenter.disposables;
    }

    // No view is attached to this presenter.
    static PlainViewF getView(RedEnvelopesHistoryPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
