/*
 * Sends multi-PK setting changes to the server and loads the user's own profile for the settings
 * view. Each method builds a body with the caller's uid, runs the request on the IO scheduler and
 * handles the reply on the main thread. Only loadUserSelf reports back to the view; the two edit
 * methods pass the reply to HttpStatusHelp.isSuccess and tell the view nothing. Every subscription
 * is added to one container, which unsubscribe clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.LiveMultiPKSettingContract;
import app.contract.LiveMultiPKSettingView;

public class LiveMultiPKSettingPresenter implements LiveMultiPKSettingContract {
    private CompositeDisposable disposables;
    private LiveMultiPKSettingView view;
    private String uid;

    public LiveMultiPKSettingPresenter(LiveMultiPKSettingView view, String uid) {
        this.view = view;
        this.uid = uid;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * The key is used as the body field name next to uid, so updateSetting("k", true) sends uid
     * plus k=true to the multi-PK edit endpoint.
     */
    @Override
    public void updateSetting(String key, boolean value) {
        RequestParams body = new RequestBodyBuilder()
                .put("uid", uid)
                .put(key, value)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .multiPKEdit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The result of the check is not used, so neither success nor failure
                        // changes the view.
                        HttpStatusHelp.isSuccess(module);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the user's own profile through the user API and gives it to the view only when the
     * reply is a success; failures and network errors leave the view unchanged.
     */
    @Override
    public void loadUserSelf() {
        RequestParams body = new RequestBodyBuilder()
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.onUserSelfLoaded(module);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * clear disposes any request still running, so no reply reaches a destroyed view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    /**
     * Unlike updateSetting, this goes to the user settings endpoint with the fixed field
     * is_live_mike_invite_auto, and the reply is not passed to the view.
     */
    @Override
    public void setAutoInvite(boolean value) {
        RequestParams body = new RequestBodyBuilder()
                .put("uid", uid)
                .put("is_live_mike_invite_auto", value)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSettingEdit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        HttpStatusHelp.isSuccess(module);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
