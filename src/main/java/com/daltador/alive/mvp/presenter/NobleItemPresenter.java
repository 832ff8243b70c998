/*
 * While registered between ON_CREATE and ON_DESTROY, passes the user's noble from each
 * SelfListHolder event to the view through onUpgradeAvailable. The handler has no thread mode, so
 * it runs on the thread that posted the event.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.SelfListHolder;

import app.contract.EmptyLiveView;
import app.contract.NobleListView;

public class NobleItemPresenter implements EmptyLiveView {
    private NobleListView view;

    public NobleItemPresenter(NobleListView view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Subscribe
    public void onUpdateNoble(SelfListHolder holder) {
        view.onUpgradeAvailable(holder.getSelf().getUser_noble());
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
