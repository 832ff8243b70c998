/*
 * Forwards two EventBus events to a TypeToggleView on the main thread: the flag from
 * LiveLoadedEvent and the int value from IntContainer. The presenter is registered only between
 * ON_CREATE and ON_DESTROY. The constructor hands itself to the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.IntContainer;
import events.LiveLoadedEvent;

import app.contract.MarkerView;
import app.contract.TypeToggleView;

public class LiveSwipePresenter implements MarkerView {

    private TypeToggleView view;

    public LiveSwipePresenter(TypeToggleView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLoadSuccess(LiveLoadedEvent event) {
        view.onLiveLoaded(event.getFlag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwipeUIReceive(IntContainer data) {
        view.onSwipeUiReceived(data.getValue());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // These subscribers are not sticky, so events posted before ON_CREATE or after ON_DESTROY
        // never reach the view.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
