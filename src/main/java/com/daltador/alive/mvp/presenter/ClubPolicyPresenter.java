/*
 * Holds only a CompositeDisposable tied to the lifecycle: it is created on ON_CREATE and cleared
 * on ON_DESTROY, and no request of its own is issued.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

public class ClubPolicyPresenter implements LifecycleView {
    private CompositeDisposable disposables;
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        disposables.clear();
    }
}
