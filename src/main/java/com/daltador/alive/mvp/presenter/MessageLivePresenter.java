/*
 * Shows locally stored messages of type 1 (live notices) to the view ten at a time, and pushes
 * newly arriving type-1 notices to it. loadMessages with TYPE_NONE queries again and starts over
 * at page 1, while any other type moves one page on through the same results. EventBus
 * registration and the disposables exist only between ON_CREATE and ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.MessageLiveContract;
import app.contract.MessageLiveView;

import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.ui.view.live.LoadType;

import events.ExtraDataHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageLivePresenter implements MessageLiveContract {

    private MessageLiveView view;
    /**
     * Holds the query result from the last TYPE_NONE load. Later page loads slice this same result
     * and do not query again.
     */
    private RealmResults messages;
    private final int pageSize = 10;
    private int page;
    private CompositeDisposable disposables;

    public MessageLivePresenter(MessageLiveView view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public List loadMessages(LoadType type) {
        // Any type other than TYPE_NONE only advances the page. Called before any TYPE_NONE load,
        // messages is still null and an empty list is returned.
        if(type == LoadType.TYPE_NONE){
            messages = LocalDataHelper.queryMessagesByType(1);
            page = 1;
        }else{
            page ++;
        }
        if(messages == null)return new ArrayList<>();
        List sub = new ArrayList();
        // With 23 messages, page 3 gives start 20 and end 30, clamped to 23, so 3 items come back.
        // Page 4 gives start 30, past the end, so the list is empty even though page keeps rising.
        int start = (page - 1) * pageSize;
        if(messages.size() > 0 && messages.size() > start){
            int end = start + pageSize;
            sub.addAll(messages.subList(start, end > messages.size() ? messages.size() : end));
        }
        return sub;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(ExtraDataHolder dataHolder){
        if(dataHolder.getExtraData() == null) return;
        if(dataHolder.getExtraData().getType() == 1){
            view.addMessage(dataHolder.getExtraData());
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        // The disposables are created here, so unsubscribe depends on ON_CREATE having run first.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }
}
