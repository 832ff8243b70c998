package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import app.presenter.LifecycleView;

import app.contract.EmptyContractView;

public class UserSearchPresenter implements LifecycleView {

    private CompositeDisposable disposables;

    /**
     * Static accessor through which the observers $1 and $2 register their subscriptions.
     */
    static CompositeDisposable getDisposables(UserSearchPresenter presenter) {
        return presenter.disposables;
    }

    // No view is ever attached to this presenter.
    static EmptyContractView getView(UserSearchPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        disposables=new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
       // clear() cancels current subscriptions but keeps the container usable for later ones.
       disposables.clear();
    }
}
