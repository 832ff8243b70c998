/*
 * Pages stored messages of type 2 to a GiftPanelView, ten at a time, and passes newly arriving
 * type 2 extra data to the view. loadPage with TYPE_NONE queries LocalDataHelper again and resets
 * to page 1. Any other type advances over the results kept from the last reset. Before any reset,
 * notices is null and the returned page is empty.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.GiftPanelView;
import app.contract.LiveListAdapterView;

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

public class MessageNoticePresenter implements LiveListAdapterView {
    private final int pageSize = 10;
    private GiftPanelView view;
    private CompositeDisposable disposables;
    private RealmResults notices;
    private int page;

    public MessageNoticePresenter(GiftPanelView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public List loadPage(LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE) {
            notices = LocalDataHelper.queryMessagesByType(2);
            page = 1;
        } else {
            page++;
        }
        List data = new ArrayList();
        // With 23 notices, page 3 covers indices 20 to 23; page 4 would start at 30, past the end,
        // and returns an empty list.
        int start = (page - 1) * pageSize;
        if (notices != null && notices.size() > 0 && notices.size() > start) {
            int end = start + pageSize;
            if (end > notices.size()) {
                end = notices.size();
            }
            data.addAll(notices.subList(start, end));
        }
        return data;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(ExtraDataHolder extra) {
        if (extra.getExtraData() == null) {
            return;
        }
        // Only type 2 matches what this list pages; other types are dropped.
        if (extra.getExtraData().getType() == 2) {
            view.onItemSelected(extra.getExtraData());
        }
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
