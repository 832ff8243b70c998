/*
 * Pages locally stored chat items of type 8 to the view, ten at a time, newest first. The first
 * loadMessages call reads every matching row from the default Realm on a new thread into a
 * detached list held in list. Later calls page that cached list synchronously on the caller's
 * thread. page resets to 1 for LoadType.TYPE_NONE and increases by one otherwise, and both paths
 * slice the list the same way. EventBus registration and the disposables follow ON_CREATE and
 * ON_DESTROY, and each incoming CallbackHolder adds one item to the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import app.model.ChatItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.MessageFollowContract;
import app.contract.ListRoomCallback;

import events.CallbackHolder;

public class MessageFollowPresenter implements MessageFollowContract {
    private ListRoomCallback view ;
    private CompositeDisposable disposables ;
    private List list ;
    private int page ;
    private final int pageSize = 10 ;


    public MessageFollowPresenter(ListRoomCallback view) {
        this.view = view ;
        view.setPresenter(this);
    }



    @Override
    public void loadMessages(LoadType loadType) {
        // A null list means the query has not run yet. After it runs, the cache is used from then
        // on, so rows stored later appear only through addMessage.
        if (list == null) {
            // queryMessages emits one value and completes, so the DROP strategy does not matter in
            // practice. The disposables must already exist, which means ON_CREATE must have run.
            disposables.add(Flowable.<List<ChatItem>>create(e -> queryMessages(e),BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(objects -> pageMessages(loadType,objects),error -> ErrorLogger.error(error)));
        } else {
            // TYPE_NONE starts again from the first page. Every other load type moves on by one
            // page.
            if (loadType == LoadType.TYPE_NONE) {
                page = 1 ;
            } else {
                page ++ ;
            }

            List result = new ArrayList();
            // Example: page 3 gives start 20. With 25 items the end, 30, is capped at 25, so items
            // 20 to 24 are sent. With 20 items or fewer the result is empty.
            int startOffset = (page - 1) * pageSize ;

            if (list.size() > 0) {
                if (list.size() <= startOffset) {
                    // 没有更多数据
                } else {
                    int endOffset = startOffset + pageSize ;
                    if (endOffset > list.size()) {
                        result.addAll(list.subList(startOffset,list.size())) ;
                    } else {
                        result.addAll(list.subList(startOffset,endOffset)) ;
                    }
                }
            }

            // An empty result is still sent to the view, which is how it learns there is no more
            // data.
            view.showMessages(result,loadType);
        }
    }

    private void queryMessages(FlowableEmitter<List<ChatItem>> emitter) {
        Realm realm = null ;

        try {

            realm = Realm.getDefaultInstance() ;
            // detached copy, still usable after the Realm is closed
            list = realm.copyFromRealm(realm.where(ChatItem.class).equalTo("type",8).sort("dateline", Sort.DESCENDING).findAll());
            // list is assigned before onNext, so pageMessages reads the same data through
            // this.list.
            emitter.onNext(list);
            emitter.onComplete();
            realm.close();
        } catch (Exception e) {
            // tryOnError does not throw if the subscriber has already gone away.
            emitter.tryOnError(e);
        }
    }

    /**
     * The slicing reads this.list, not its list parameter. The two are the same object after
     * queryMessages.
     */
    private void pageMessages(LoadType loadType, List list) {
        if (loadType == LoadType.TYPE_NONE) {
            page = 1 ;
        } else {
            page ++ ;
        }

        List result = new ArrayList();
        int startOffset = (page - 1) * pageSize ;

        if (this.list.size() > 0) {
            if (this.list.size() <= startOffset) {
                // 没有更多数据
            } else {
                int endOffset = startOffset + pageSize ;
                if (endOffset > this.list.size()) {
                    result.addAll(this.list.subList(startOffset,this.list.size())) ;
                } else {
                    result.addAll(this.list.subList(startOffset,endOffset)) ;
                }
            }
        }

        view.showMessages(result,loadType);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(CallbackHolder holder) {
        // An event without a callback is ignored.
        if (holder.getCallback() == null)
            return;

        view.addMessage(holder.getCallback());


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();

        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();

        EventBus.getDefault().unregister(this);
    }
}
