/*
 * Lifecycle-bound presenter for a system message view: the constructor attaches it to the view,
 * ON_CREATE creates a CompositeDisposable and ON_DESTROY clears it. It loads no data.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.SystemMessagePresenter;
import contract.SystemMessageContractView;

import io.reactivex.disposables.CompositeDisposable;

public class MessageSystemPresenter implements SystemMessagePresenter {
    private final int pageSize = 10;
    private SystemMessageContractView view;
    private CompositeDisposable disposables;

    public MessageSystemPresenter(SystemMessageContractView view) {
        this.view = view;
        view.setPresenter(this);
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
