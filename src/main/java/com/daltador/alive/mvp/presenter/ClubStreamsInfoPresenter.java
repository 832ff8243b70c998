package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.IntView;
import app.contract.SettleDateView;

/**
 * Settlement periods of a club streamer: asks for the list of periods and hands it to the view
 * together with the option (1 for the current period, 2 for the one before) that asked.
 */
public class ClubStreamsInfoPresenter implements IntView {
    private final SettleDateView view;
    private final ProfileSource profile;
    private final int streamerUid;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ClubStreamsInfoPresenter(SettleDateView view, ProfileSource profile, int streamerUid) {
        this.view = view;
        this.profile = profile;
        this.streamerUid = streamerUid;
        view.setPresenter(this);
    }

    @Override
    public void update(int option) {
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .settleDate(new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("live_uid", streamerUid)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> onPeriods(option, module), throwable -> { }, () -> { }, disposables::add);
    }

    private void onPeriods(int option, LiveSettleDateModule module) {
        if (HttpStatusHelp.isSuccess(module))
            view.onSettleDateLoaded(option, module);
    }

    @Override
    public void loadSettleDate(int option) {
        update(option);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
