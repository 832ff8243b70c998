/*
 * Pages chat items to an event list view, ten at a time. The first call to loadMessages(LoadType)
 * queries the default Realm on a new thread and stores a detached copy in messages. It then
 * renders a page on the main thread. Later calls slice that cached list without querying Realm
 * again. Both paths share the page counter: TYPE_NONE resets it to 1 and any other type advances
 * it. subscribe (ON_CREATE) must run before the first load, because it creates the
 * CompositeDisposable that load is added to; it also registers for EventBus notices that are
 * passed on to the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.EventListView;
import app.contract.MessageMomentPresenterContract;
import app.model.ChatItem;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.CallbackWrapperHolder;

public class MessageMomentPresenter implements MessageMomentPresenterContract {
    private final int pageSize = 10;
    private EventListView view;
    private CompositeDisposable disposables;
    /**
     * Detached copy of the query result; it stays null until the background load has delivered,
     * and while it is null loadMessages goes to Realm.
     */
    private List messages;
    /**
     * One-based index of the page last rendered.
     */
    private int page;

    public MessageMomentPresenter(EventListView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadMessages(LoadType loadType) {
        if (messages == null) {
            // The emitter-taking overload below is the source; its work runs on a new thread, and
            // the result is moved to the main thread before showPage touches the view.
            disposables.add(Flowable.<List>create(this::loadMessages, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> showPage(loadType, list), ErrorLogger::error));
        } else {
            if (loadType == LoadType.TYPE_NONE) {
                page = 1;
            } else {
                page++;
            }
            List data = new ArrayList();
            // Page 3 starts at index 20: with 25 messages the slice is 20 to 25, and with 20 or
            // fewer the empty list is still passed to render.
            int start = (page - 1) * pageSize;
            if (messages.size() > 0 && messages.size() > start) {
                int end = start + pageSize;
                if (end > messages.size()) {
                    end = messages.size();
                }
                data.addAll(messages.subList(start, end));
            }
            view.render(data, loadType);
        }
    }

    // 数据准备
    private void loadMessages(FlowableEmitter<List> emitter) {
        try {
            Realm realm = Realm.getDefaultInstance();
            // copyFromRealm detaches the rows so the list stays usable after realm.close(); the
            // filter keeps type 5 to 7, 9 to 10 or 19, newest dateline first.
            messages = realm.copyFromRealm(realm.where(ChatItem.class)
                    .between("type", 5, 7)
                    .or().between("type", 9, 10)
                    .or().equalTo("type", 19)
                    .sort("dateline", Sort.DESCENDING).findAll());
            emitter.onNext(messages);
            emitter.onComplete();
            realm.close();
        } catch (Exception e) {
            // tryOnError returns false when the subscriber is already disposed, and then the
            // exception is logged here instead.
            if (!emitter.tryOnError(e)) {
                ErrorLogger.error(e);
            }
        }
    }

    /**
     * Same paging as the cached branch of loadMessages; it slices the messages field set by the
     * load, not the list argument.
     */
    private void showPage(LoadType loadType, List list) {
        if (loadType == LoadType.TYPE_NONE) {
            page = 1;
        } else {
            page++;
        }
        List data = new ArrayList();
        int start = (page - 1) * pageSize;
        if (messages.size() > 0 && messages.size() > start) {
            int end = start + pageSize;
            if (end > messages.size()) {
                end = messages.size();
            }
            data.addAll(messages.subList(start, end));
        }
        view.render(data, loadType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(CallbackWrapperHolder extra) {
        if (extra.getCallback() == null) {
            return;
        }
        view.showMessage(extra.getCallback());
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
