package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.CountHolder;

import app.contract.LivePlayActionView;
import app.contract.LivePushActionPresenter;
import app.presenter.LifecycleView;

/**
 * Presenter of the live play action sheet: listens on the default EventBus only between ON_CREATE
 * and ON_DESTROY and hands task counts to its view.
 */
public class LivePlayActionPresenter implements LifecycleView, LivePushActionPresenter {
    private final LivePlayActionView view;

    public LivePlayActionPresenter(LivePlayActionView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Must pair with the unregister below. Registering the same instance twice makes EventBus
        // throw.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the Android main thread, whatever thread posts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTaskCount(CountHolder countHolder) {
        view.onCount(countHolder.getCount());
    }
}
