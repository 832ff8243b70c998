/*
 * Holds an EventBus registration and a CompositeDisposable from ON_CREATE to ON_DESTROY. On
 * destroy it posts FlagCallbackHolder(false) before unregistering, so every subscriber, this one
 * included, receives that event.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.FlagCallbackHolder;

import app.presenter.LifecycleView;

public class NoticeMomentPresenter implements LifecycleView {
    private CompositeDisposable disposables;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }   

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
        EventBus.getDefault().post(new FlagCallbackHolder(false));
        EventBus.getDefault().unregister(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }


    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(FlagCallbackHolder flagCallbackHolder) {

    }
}
