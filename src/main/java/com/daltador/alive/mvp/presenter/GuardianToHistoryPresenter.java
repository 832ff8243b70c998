package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.PlainView;

public class GuardianToHistoryPresenter implements LifecycleView {

    private CompositeDisposable disposables;

    static CompositeDisposable getDisposables(GuardianToHistoryPresenter presenter) {
        return presenter.disposables;
    }

    // No view is attached to this presenter.
    static PlainView getView(GuardianToHistoryPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // The set exists only after ON_CREATE. Until then getDisposables returns null.
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear() cancels pending requests but keeps the set reusable.
        disposables.clear();
    }
}
