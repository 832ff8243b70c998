/*
 * Relays numbered messages from EventBus to the contact screen between ON_CREATE and ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.NumberedTextHolder;

import app.contract.NewContactMainView;
import app.contract.NewContactMainPresenterContract;

public class NewContactMainPresenter implements NewContactMainPresenterContract {

    private NewContactMainView view;

    /**
     * The view receives this presenter from the constructor, before any lifecycle event.
     */
    public NewContactMainPresenter(NewContactMainView view) {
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

    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListActionReceive(NumberedTextHolder holder) {
        // Index 1 passes the text to showText, index 2 closes the view, and any other index is
        // ignored.
        switch (holder.getIndex()) {
            case 1:
                view.showText(holder.getText());
                break;
            case 2:
                view.close();
                break;
        }
    }
}
