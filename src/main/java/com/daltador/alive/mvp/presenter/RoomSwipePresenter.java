/*
 * Passes the room-loaded signal from EventBus on to the view. Delivery only happens between
 * ON_CREATE and ON_DESTROY, while the presenter is registered. Each PlaceholderHolder post leads
 * to one view.onRoomLoaded call on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.PlaceholderHolder;

import app.contract.RoomSwipePresenterContract;
import app.contract.ShowCallback;

public class RoomSwipePresenter implements RoomSwipePresenterContract {

    private ShowCallback view;

    public RoomSwipePresenter(ShowCallback view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomLoadSuccess(PlaceholderHolder data) {
        // The event's content is ignored; only its arrival matters.
        view.onRoomLoaded();
    }
}
