package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.entities.profile.BaseChatHolder;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.LiveRoomSimpleView;
import app.contract.ModuleDialogView;

/**
 * Loads pages of gift history and passes each page to the dialog view along with the load type
 * that asked for it.
 */
public class GoldGiftHistoryPresenter implements LiveRoomSimpleView {

    /**
     * disposables is created only in subscribe(). Calling load before ON_CREATE fails
     * when the request subscribes.
     */
    private ModuleDialogView view;
    private CompositeDisposable disposables;
    private int pageIndex;

    public GoldGiftHistoryPresenter(ModuleDialogView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void load(LoadType loadType) {
        // TYPE_NONE and TYPE_REFRESH restart at page 1. Any other type advances one page, for
        // example 3 to 4, before the request is sent, and steps back one page if it fails.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH)
            pageIndex = 1;
        else pageIndex++;
        final int requestedPage = pageIndex;

        RequestParams params = new RequestBodyBuilder()
                .put("pageindex", pageIndex)
                .put("gift_mode", 13)
                .put("gift_type", 0)
                .put("uid", BaseChatHolder.getCurrentSessionHolder().getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .tradeGiftToList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserGiftModule userGiftModule) {
                        // The body is passed on without a status check. A failed request
                        // restores the previous page index and passes null to the view.
                        view.showGiftHistory(userGiftModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage)
                            pageIndex = requestedPage - 1;
                        view.showGiftHistory(null, loadType);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
