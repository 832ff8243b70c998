/*
 * Turns index events from EventBus into dialogs on the message-list view. The presenter binds
 * itself to the view when it is built, and it receives events only between the ON_CREATE and
 * ON_DESTROY callbacks of the lifecycle it observes.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import contract.MessageListMainPresenterContract;
import contract.MessageListMainView;

import events.IndexStringHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListMainPresenter implements MessageListMainPresenterContract {

    private MessageListMainView view;

    /**
     * The view gets a reference back to this presenter here, so building the presenter is all it
     * takes to pair the two.
     */
    public MessageListMainPresenter(MessageListMainView view){
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * MAIN delivery runs each view call on the UI thread, whichever thread posted the holder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListActionReceive(IndexStringHolder indexStringHolder){
        // Indexes 1 to 4 open the new contact list, a chat, the live notices and a team chat. Only
        // the two chats pass the holder's text, and any other index is ignored.
        switch (indexStringHolder.getIndex()){
            case 1:
                view.showNewContactDialog();
                break;
            case 2:
                view.showChatMessageDialog(indexStringHolder.getText());
                break;
            case 3:
                view.showLiveNoticeDialog();
                break;
            case 4:
                view.showChatTeamDialog(indexStringHolder.getText());
                break;
        }
    }

    /**
     * Registration happens only on ON_CREATE, so an event posted before then is not received.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        EventBus.getDefault().register(this);
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        EventBus.getDefault().unregister(this);
    }
}
