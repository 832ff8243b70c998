/*
 * Hands a gift list to its view and asks the view to refresh whenever a GiftListUpdatedEvent is
 * posted, which RoomGiftPresenter does after changing selection, usability or the pocket entry.
 * getGifts returns the list reference passed in, not a copy. EventBus registration follows
 * ON_CREATE and ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.GiftListUpdatedEvent;

import app.contract.RoomGiftItemPresenterContract;
import app.contract.LoadCallback;

public class RoomGiftItemPresenter implements RoomGiftItemPresenterContract {

    /**
     * data
     */
    private List gifts;

    /**
     * view
     */
    private LoadCallback maleImpl;

    public RoomGiftItemPresenter(List gifts, LoadCallback maleImpl) {
        this.gifts = gifts;
        this.maleImpl = maleImpl;
        this.maleImpl.setPresenter(this);
    }


    @Override
    public List getGifts() {
        return gifts;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNotify(GiftListUpdatedEvent receiverListEvent) {
        maleImpl.refreshGifts();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
