package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.PlainViewC;
import app.presenter.LifecycleView;

import events.RoomInfoHolder;
import events.RoomInfoHolder2;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives room events from EventBus between ON_CREATE and ON_DESTROY. Register and unregister
 * must stay paired, because EventBus rejects registering the same subscriber twice.
 */
public class RoomListPresenter implements LifecycleView {

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static accessors that let the RoomListPresenter$1 to $3 observers reach private state.
     */
    static CompositeDisposable getDisposables(RoomListPresenter presenter) {
        return presenter.disposables;
    }

    static PlainViewC getView(RoomListPresenter presenter) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    @Subscribe
    public void onUpdateEdit(RoomInfoHolder event) {
        throw null;
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomCreateEvent(RoomInfoHolder2 event) {
        if (null != event.getRoomInfo()) {
            event.getRoomInfo();
            throw null;
        }
    }

}
