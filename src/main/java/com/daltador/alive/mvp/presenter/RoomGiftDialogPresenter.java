/*
 * Keeps a ChatRoomSnapshot for the dialog, which setPanel replaces and getPanel returns. It
 * forwards the title of each TitleHolder event posted on EventBus to femaleImpl.switchPanel on the
 * main thread. Events arrive only between the ON_CREATE and ON_DESTROY callbacks, which register
 * and unregister it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.room2.ChatRoomSnapshot;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.TitleHolder;

import app.contract.ChatDataView;
import app.contract.StringCallback;

public class RoomGiftDialogPresenter implements ChatDataView {

    private ChatRoomSnapshot chatRoomDataHolder;

    private StringCallback femaleImpl;

    public RoomGiftDialogPresenter(ChatRoomSnapshot chatRoomDataHolder, StringCallback femaleImpl) {
        this.chatRoomDataHolder = chatRoomDataHolder;
        this.femaleImpl = femaleImpl;
        // The callback is given this presenter at construction, so it can call getPanel from then
        // on.
        this.femaleImpl.setPresenter(this);
    }

    public void setPanel(ChatRoomSnapshot chatRoomDataHolder) {
        this.chatRoomDataHolder = chatRoomDataHolder;
    }

    @Override
    public ChatRoomSnapshot getPanel() {
        return chatRoomDataHolder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelChangeEvent(TitleHolder titleHolderEvent) {
        femaleImpl.switchPanel(titleHolderEvent.getTitle());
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
