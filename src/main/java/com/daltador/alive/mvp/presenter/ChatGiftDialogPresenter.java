/*
 * Keeps the chat-room member that the gift dialog works on, which setModel can replace, and shows
 * each TitleHolder event's title as a panel on the view. It is registered on the EventBus from
 * ON_CREATE to ON_DESTROY, and events are delivered on the main thread, so the view is updated
 * there.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.content.ChatRoomMember;

import org.greenrobot.eventbus.ThreadMode;

import events.TitleHolder;

import app.contract.DisposableProvider;
import contract.LiveGiftView;

public class ChatGiftDialogPresenter implements DisposableProvider {

    private LiveGiftView view;

    private ChatRoomMember model;

    public ChatGiftDialogPresenter(ChatRoomMember info, LiveGiftView view) {
        this.model = info;
        this.view = view;

        this.view.setPresenter(this);
    }

    public void setModel(ChatRoomMember model) {
        this.model = model;
    }

    @Override
    public ChatRoomMember getModel() {
        return model;
    }

    /**
     * Called only while registered, that is, between ON_CREATE and ON_DESTROY.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelChangeEvent(TitleHolder event) {
        view.showPanel(event.getTitle());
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
