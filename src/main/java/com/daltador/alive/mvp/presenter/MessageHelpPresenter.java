/*
 * Pages local messages of type 5 to a view and forwards selected live notices to it. getMessages
 * with TYPE_NONE queries LocalDataHelper again and resets page to 1, so a refresh must come before
 * any other load type. Every other type moves on one page, and slices of ten are returned directly
 * to the caller. EventBus registration and the disposables follow ON_CREATE and ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ExtraDataHolder;

import app.contract.MessageListProvider;
import app.contract.ShareView;

public class MessageHelpPresenter implements MessageListProvider {
    private ShareView view ;
    private CompositeDisposable disposables ;
    private RealmResults messages ;
    private int page ;
    private final int pageSize = 10 ;

    public MessageHelpPresenter(ShareView view) {
        this.view = view ;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable() ;
        EventBus.getDefault().register(this);
    }

    @Override
    public List getMessages(LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE) {
            // Each refresh runs the query again, so it includes rows stored since the previous
            // one.
            messages = LocalDataHelper.queryMessagesByType(5);
            page = 1 ;
        } else {
            page ++ ;
        }

        List result = new ArrayList();
        // Example: page 2 gives start 10 and end 20. With 15 messages the end is capped and items
        // 10 to 14 are returned.
        int startOffset = (page - 1) * pageSize ;

        if (messages.size() > 0) {
            if (messages.size() <= startOffset) {
                // 没有更多数据
            } else {
                int endOffset = startOffset + pageSize ;
                if (endOffset > messages.size()) {
                    result.addAll(messages.subList(startOffset,messages.size())) ;
                } else {
                    result.addAll(messages.subList(startOffset,endOffset)) ;
                }
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(ExtraDataHolder holder) {
        if (holder.getExtraData() == null)
            return;

        // Only notices of types 101, 102, 103 and 105 reach the view. Any other type is dropped.
        switch (holder.getExtraData().getType()) {
            case 101:
            case 102:
            case 103:
            case 105:
                view.addMessage(holder.getExtraData());
                break;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }
}
