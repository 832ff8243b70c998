/*
 * Gives the view its gift item list and signals it to refresh. While registered with EventBus
 * between ON_CREATE and ON_DESTROY, each posted GiftListUpdatedEvent calls the view's
 * onDataChanged on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.LiveGiftItemView;
import app.contract.LiveGiftItemPresenterContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.GiftListUpdatedEvent;

public class LiveGiftItemPresenter implements LiveGiftItemPresenterContract {

    private List items;
    private LiveGiftItemView view;

    public LiveGiftItemPresenter(List items, LiveGiftItemView view) {
        this.items = items;
        this.view = view;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public List getItems(){
        return items;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNotify(GiftListUpdatedEvent event){
        // The event's fields are not read; only the refresh signal reaches the view.
        view.onDataChanged();
    }

}
