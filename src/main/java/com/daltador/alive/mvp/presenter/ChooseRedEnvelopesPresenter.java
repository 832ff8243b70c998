/*
 * Holds the subscription set for the red-envelope screen, created on create and cleared on
 * destroy. Package-level static accessors let observer classes such as RedEnvelopeGiftObserver add
 * their subscriptions to the set and reach the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import contract.ChooseRedEnvelopesView;

import app.presenter.LifecycleView;

public class ChooseRedEnvelopesPresenter implements LifecycleView {
    private CompositeDisposable mDisposables;
    // Never assigned, so the view handed to observers is always null.
    private ChooseRedEnvelopesView mView;

    /**
     * Static so observers in this package can reach the private field; returns null until
     * ON_CREATE has run.
     */
    static CompositeDisposable getDisposables(ChooseRedEnvelopesPresenter presenter) {
        return presenter.mDisposables;
    }

    static ChooseRedEnvelopesView getView(ChooseRedEnvelopesPresenter presenter) {
        return presenter.mView;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mDisposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mDisposables.clear();
    }
}
