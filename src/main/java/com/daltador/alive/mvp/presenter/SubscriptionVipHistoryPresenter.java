/*
 * Loads the VIP subscription order list for a given uid and hands it to the view together with the
 * load type that asked for it. The CompositeDisposable lives between ON_CREATE and ON_DESTROY:
 * subscribe creates it, loadSubscriptions adds each request's subscription to it from onSubscribe,
 * and unsubscribe clears it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserVipSubscribeListModule;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.SubscriptionVipHistoryView;
import app.contract.ViewStringCallback;

public class SubscriptionVipHistoryPresenter implements ViewStringCallback {
    private SubscriptionVipHistoryView view;
    /**
     * Created in subscribe() on ON_CREATE, not in the constructor. loadSubscriptions and unsubscribe
     * need ON_CREATE to have run first.
     */
    private CompositeDisposable disposables;

    public SubscriptionVipHistoryPresenter(SubscriptionVipHistoryView view) {
        this.view = view;

        this.view.setPresenter(this);
    }

    @Override
    public void loadSubscriptions(LoadType loadType, String uid) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .ordersRoleSubscribeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserVipSubscribeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserVipSubscribeListModule module) {
                        // The module reaches the view without an HttpStatusHelp check, so the view
                        // receives non-success responses as well as successful ones.
                        view.onLoaded(module, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        this.disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every tracked request so no onNext reaches the view after destroy; the
        // composite itself stays reusable.
        this.disposables.clear();
    }
}
