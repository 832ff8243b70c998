package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.DistributionChildInfoModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.ClickView;
import app.contract.InviteChildView;

/**
 * Pages through the orders of one user the account has invited.
 */
public class InviteChildInfoPresenter implements ClickView {
    private final InviteChildView view;
    private final ProfileSource profile;
    private final int childUid;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int pageIndex;

    public InviteChildInfoPresenter(InviteChildView view, ProfileSource profile, int childUid) {
        this.view = view;
        this.profile = profile;
        this.childUid = childUid;
        view.setPresenter(this);
    }

    @Override
    public void onClick(LoadType loadType) {
        pageIndex = (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) ? 1 : pageIndex + 1;
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .distributionChildInfo(new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("child_uid", childUid)
                        .put("pageindex", pageIndex)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(module -> onOrders(module, loadType), throwable -> { }, () -> { }, disposables::add);
    }

    private void onOrders(DistributionChildInfoModule module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module))
            view.onLoaded(module, loadType);
    }

    @Override
    public void loadData(LoadType loadType) {
        onClick(loadType);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
