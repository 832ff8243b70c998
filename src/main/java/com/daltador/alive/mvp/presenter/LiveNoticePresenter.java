/*
 * Links the message tabs to EventBus: when a tab is chosen it marks that category read in local
 * storage and posts its number as an IntWrapper. It also listens for LabelHolder events and asks
 * the view to switch to the named panel. It is registered with the bus only between ON_CREATE and
 * ON_DESTROY, so panel switches are received only in that window.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.help_classes.LocalDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.IntWrapper;
import events.LabelHolder;

import app.contract.LiveNoticePresenterContract;
import app.contract.WarningView;

public class LiveNoticePresenter implements LiveNoticePresenterContract {
    private WarningView view;

    public LiveNoticePresenter(WarningView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Registration is needed for onChangePanel to receive LabelHolder events; unsubscribe removes
     * it again on destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTabSelected(String fragment) {
        // Maps a tab tag to a category number from 1 to 5; an unknown tag does nothing, and a null
        // tag throws NullPointerException from the string switch.
        switch (fragment) {
            case "message_help_fragment"://Помощь
                LocalDataHelper.markAsRead(5);
                EventBus.getDefault().post(new IntWrapper(5));
                break;
            case "message_live_fragment": //Прямые трансляции
                LocalDataHelper.markAsRead(1);
                EventBus.getDefault().post(new IntWrapper(1));
                break;
            case "message_notice_fragment": //Уведомления
                LocalDataHelper.markAsRead(2);
                EventBus.getDefault().post(new IntWrapper(2));
                break;
            case "message_moment_fragment": //Мгновенный
                // The moment tab posts its number 3 but, unlike the other tabs, is not marked
                // read.
                EventBus.getDefault().post(new IntWrapper(3));
                break;
            case "message_follow_fragment": //следить
                LocalDataHelper.markAsRead(4);
                EventBus.getDefault().post(new IntWrapper(4));
                break;
        }
    }

    /**
     * MAIN thread mode runs switchPanel on the UI thread even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePanel(LabelHolder item) {
        view.switchPanel(item.getLabel());
    }
}
