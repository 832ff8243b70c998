/*
 * Loads a grade screen's data through two independent requests keyed by the profile's uid: refresh
 * fetches the user's own record and init fetches the grade award list. Each reply comes back on
 * the main thread and goes to the view, showUserInfo or showAwardList, only when HttpStatusHelp
 * reports success; errors and failed statuses are dropped, so the view keeps what it last showed.
 * Both subscriptions share one CompositeDisposable built in the constructor and cleared at
 * ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.ActionPairCallback;
import app.contract.TaskAwardCallback;

public class GradeCenterPresenter implements ActionPairCallback {
    private TaskAwardCallback view;
    private ProfileSource profile;
    private CompositeDisposable disposables;

    public GradeCenterPresenter(TaskAwardCallback view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        disposables = new CompositeDisposable();
        // disposables is created first, so a request the view starts during setPresenter can
        // register its subscription.
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void refresh() {
        // Each call sends a new request; two overlapping calls both deliver replies to the view.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Held so ON_DESTROY cancels the request and the view gets no call after
                        // it is destroyed.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule))
                            view.showUserInfo(userSelfModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void init() {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .gradeAwardList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskAwardListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TaskAwardListModule taskAwardListModule) {
                        // A failed status leaves the award list as the view last showed it.
                        if (HttpStatusHelp.isSuccess(taskAwardListModule)) {
                            view.showAwardList(taskAwardListModule);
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
}
