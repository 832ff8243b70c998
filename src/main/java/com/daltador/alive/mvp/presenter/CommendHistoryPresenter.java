package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.CommendListModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.CommendHistoryPresenterContract;
import app.contract.CommendHistoryView;

/**
 * Pages through the recommendations the user has collected.
 */
public class CommendHistoryPresenter implements CommendHistoryPresenterContract {
    private final CommendHistoryView view;
    private final ProfileSource profile;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int pageIndex;

    public CommendHistoryPresenter(CommendHistoryView view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        view.setPresenter(this);
    }

    @Override
    public void load(LoadType loadType) {
        pageIndex = (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) ? 1 : pageIndex + 1;
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .commendCollectList(new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("pageindex", pageIndex)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> onHistory(module, loadType), throwable -> onHistory(null, loadType), () -> { }, disposables::add);
    }

    private void onHistory(CommendListModule module, LoadType loadType) {
        // Failures and error statuses reach the view too, which stops its refresh spinner.
        view.onListLoaded(module, loadType);
    }

    @Override
    public void loadHistory(LoadType loadType) {
        load(loadType);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
