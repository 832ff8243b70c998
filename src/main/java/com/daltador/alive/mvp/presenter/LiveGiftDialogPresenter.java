/*
 * Holds the live room state for the gift dialog and keeps the dialog title in sync with the panel.
 * Between ON_CREATE and ON_DESTROY it is registered with EventBus. During that time, each posted
 * TitleHolder sets the view's title on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.beauty2.LiveRoomState;
import app.contract.StringView;
import app.contract.WalletView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.TitleHolder;

public class LiveGiftDialogPresenter implements WalletView {

    private LiveRoomState model;
    private StringView view;

    public LiveGiftDialogPresenter(LiveRoomState model, StringView view) {
        this.model = model;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public LiveRoomState getRoomState(){
        // Returns the same LiveRoomState instance that was passed to the constructor.
        return model;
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
    public void onPanelChangeEvent(TitleHolder holder){
        view.setTitle(holder.getTitle());
    }

}
