package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubLiveSettleModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.ClubSettleView;
import app.contract.LiveUserListView;

/**
 * Pages through a club streamer's settlement records for one day (date) or a range of days.
 */
public class ClubStreamerRecordPresenter implements LiveUserListView {
    private final ClubSettleView view;
    private final int liveUid;
    private final String datelineFrom;
    private final String datelineTo;
    private final String date;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int pageIndex;

    public ClubStreamerRecordPresenter(ClubSettleView view, int liveUid, String datelineFrom, String datelineTo, String date) {
        this.view = view;
        this.liveUid = liveUid;
        this.datelineFrom = datelineFrom;
        this.datelineTo = datelineTo;
        this.date = date;
        view.setPresenter(this);
    }

    @Override
    public void loadUserList(LoadType loadType) {
        pageIndex = (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) ? 1 : pageIndex + 1;
        RequestBodyBuilder builder = new RequestBodyBuilder();
        if (!TextUtils.isEmpty(date))
            builder.put("date", date);
        if (!TextUtils.isEmpty(datelineFrom) && !TextUtils.isEmpty(datelineTo))
            builder.put("dateline_from", datelineFrom).put("dateline_to", datelineTo);
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .settleList(builder
                        .put("live_uid", liveUid)
                        .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                        .put("pageindex", pageIndex)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> onRecords(module, loadType), throwable -> { }, () -> { }, disposables::add);
    }

    private void onRecords(ClubLiveSettleModule module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module))
            view.onSettleLoaded(module, loadType);
    }

    @Override
    public void loadRecords(LoadType loadType) {
        loadUserList(loadType);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
