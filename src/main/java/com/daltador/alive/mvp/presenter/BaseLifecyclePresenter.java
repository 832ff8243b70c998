/*
 * Gives presenters one CompositeDisposable for their lifetime and ties it to lifecycle events:
 * ON_CREATE only logs, and ON_DESTROY clears the disposables so pending Rx work is disposed.
 */
package com.daltador.alive.mvp.presenter;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseLifecyclePresenter {
    protected CompositeDisposable disposables;

    public BaseLifecyclePresenter() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        Log.d("BaseLifecyclePresenter", "subscribe");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        Log.d("BaseLifecyclePresenter", "unsubscribe");
        // clear() disposes the current entries but keeps the container usable, so later add calls
        // still take effect.
        disposables.clear();
    }
}
