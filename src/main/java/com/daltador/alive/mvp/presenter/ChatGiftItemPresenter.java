/*
 * Exposes a gift list to its view and asks the view to refresh whenever a GiftListUpdatedEvent is
 * posted. The list is held by reference, so changes made to it elsewhere show at the next refresh.
 * Registration follows ON_START and ON_STOP, so updates posted while the screen is stopped are not
 * delivered here.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.GiftListUpdatedEvent;

import app.contract.ListDataView;
import app.contract.ChatGiftItemView;

public class ChatGiftItemPresenter implements ListDataView {

    private ChatGiftItemView view;

    private List gifts;

    public ChatGiftItemPresenter(List list, ChatGiftItemView view) {
        this.gifts = list;
        this.view = view;

        this.view.setPresenter(this);
    }

    @Override
    public List getGiftList() {
        return gifts;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNotify(GiftListUpdatedEvent event) {
        view.refreshGifts();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
