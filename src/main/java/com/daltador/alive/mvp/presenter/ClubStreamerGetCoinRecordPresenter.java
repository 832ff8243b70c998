package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.CoinListCallback;
import app.contract.ClubStreamerGetCoinRecordPresenterContract;

/**
 * Pages through the coins a club member deposited to the club, for one day (date) or a range of
 * days.
 */
public class ClubStreamerGetCoinRecordPresenter implements ClubStreamerGetCoinRecordPresenterContract {
    private final CoinListCallback view;
    private final int clubId;
    private final int liveUid;
    private final String datelineFrom;
    private final String datelineTo;
    private final String date;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int pageIndex;

    public ClubStreamerGetCoinRecordPresenter(CoinListCallback view, int clubId, int liveUid,
                                              String datelineFrom, String datelineTo, String date) {
        this.view = view;
        this.clubId = clubId;
        this.liveUid = liveUid;
        this.datelineFrom = datelineFrom;
        this.datelineTo = datelineTo;
        this.date = date;
        view.setPresenter(this);
    }

    @Override
    public void onLoad(LoadType loadType) {
        pageIndex = (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) ? 1 : pageIndex + 1;
        RequestBodyBuilder builder = new RequestBodyBuilder();
        if (!TextUtils.isEmpty(date))
            builder.put("date", date);
        if (!TextUtils.isEmpty(datelineFrom) && !TextUtils.isEmpty(datelineTo))
            builder.put("dateline_from", datelineFrom).put("dateline_to", datelineTo);
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubGetCoinList(builder
                        .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                        .put("family_id", clubId)
                        .put("live_uid", liveUid)
                        .put("pageindex", pageIndex)
                        .put("pagesize", 20)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> onCoins(module, loadType), throwable -> { }, () -> { }, disposables::add);
    }

    private void onCoins(ClubGetCoinListModule module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module))
            view.onCoinList(module, loadType);
    }

    @Override
    public void loadRecords(LoadType loadType) {
        onLoad(loadType);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
