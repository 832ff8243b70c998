package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.GradeRankView;

/**
 * Lifecycle-bound presenter. Its observer classes reach the private fields only through the static
 * accessors below.
 */
public class GradeRankItemPresenter implements LifecycleView {

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static accessor so the observer classes in this package can add their subscriptions to the
     * private set.
     */
    static CompositeDisposable getDisposables(GradeRankItemPresenter presenter) {
        return presenter.disposables;
    }

    // No view is attached to this presenter.
    static GradeRankView getView(GradeRankItemPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.dispose();
    }
}
