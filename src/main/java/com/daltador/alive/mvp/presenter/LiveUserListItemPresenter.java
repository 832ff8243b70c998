/*
 * Loads the audience list of a live room for the view, either alone or after first fetching the
 * current user's own record. Each request carries the signed-in profile's uid, and the list
 * request also carries liveUid. Requests run on the IO scheduler, and results come back on the
 * main thread through UserListCallback. Every subscription goes into one CompositeDisposable, and
 * the ON_DESTROY hook clears it so pending results no longer reach the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.LiveUserListItemPresenterContract;
import app.contract.UserListCallback;

/**
 * 直播间用户列表
 */

public class LiveUserListItemPresenter implements LiveUserListItemPresenterContract {
    /**
     * Receives every result; each failure path, whether a non-success status or a transport error,
     * ends in the same onError() call.
     */
    private UserListCallback view;
    private CompositeDisposable disposables;
    /**
     * Source of the requester's uid; getProfile() is read at each request rather than once at
     * construction.
     */
    private ProfileSource userInfo;
    /**
     * uid of the live room's owner, sent as live_uid with each list request.
     */
    private int liveUid;

    /**
     * Fields are set before setPresenter(this), so a view that starts loading from inside
     * setPresenter already finds userInfo, liveUid and the disposable container in place.
     */
    public LiveUserListItemPresenter(UserListCallback v, ProfileSource userInfo, int liveUid) {
        view = v;
        this.userInfo = userInfo;
        this.liveUid = liveUid;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void loadUserList() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userInfo.getProfile().getUid())
                .put("live_uid", liveUid)
                .build();
        // A fresh API proxy is created per call; the request runs on Schedulers.io() and onNext
        // runs on the main thread, so the view can be touched directly.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .userList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveUserListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets unsubscribe() cancel a list request
                        // still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveUserListModule module) {
                        // An answer that arrives but fails HttpStatusHelp.isSuccess is handled
                        // exactly like a network failure.
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.showUserList(module);
                        } else {
                            view.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadUserSelfAndUserList() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userInfo.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            // Built inside onNext, so the second request only starts after the
                            // first answer has been checked; the uid is read again from userInfo
                            // here.
                            RequestBody params = new RequestBodyBuilder()
                                    .put("uid", userInfo.getProfile().getUid())
                                    .put("live_uid", liveUid)
                                    .build();
                            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                                    .userList(params)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<LiveUserListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // The inner subscription joins the same container, so
                                            // clearing on destroy cancels whichever stage is still
                                            // pending.
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(LiveUserListModule module) {
                                            if (HttpStatusHelp.isSuccess(module)) {
                                                // userSelfModule is captured from the outer callback
                                                // and paired here with the list result.
                                                view.showSelfAndUserList(userSelfModule, module);
                                            } else {
                                                view.onError();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            view.onError();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            // A failed self check stops the chain; the user list is then never
                            // requested.
                            view.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }
}
