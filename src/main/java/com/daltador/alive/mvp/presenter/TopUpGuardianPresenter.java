/*
 * Fetches the guardian list for one live user and sends add or renew requests for a guardian item,
 * passing each successful response to the bound view. Every request reads the uid from the current
 * session. It runs on the IO scheduler and delivers its result on the Android main thread. Each
 * request's Disposable joins one shared CompositeDisposable, which the ON_DESTROY handler clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.TopUpGuardianPresenterContract;
import app.contract.TopUpGuardianView;

public class TopUpGuardianPresenter implements TopUpGuardianPresenterContract {

    private TopUpGuardianView view;
    /**
     * Holds the subscription of every request this presenter starts, so all of them can be
     * cancelled together.
     */
    private CompositeDisposable disposables;
    /**
     * Fixed at construction and sent as live_uid with every request, so one presenter serves a
     * single live user.
     */
    private int liveUid;

    public TopUpGuardianPresenter(TopUpGuardianView view, int liveUid) {
        this.view = view;
        this.liveUid = liveUid;
        disposables = new CompositeDisposable();
        // Runs after the fields are assigned, so the view never gets a half-built presenter; a
        // null view fails here.
        this.view.setPresenter(this);
    }

    @Override
    public void loadGuardianList() {
        // The uid is read from the session on each call rather than cached, so a profile must be
        // present whenever this runs.
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("live_uid", liveUid).build();
        // subscribeOn puts the network call on an IO thread and observeOn delivers results on the
        // main thread, so the view methods run on the UI thread.
        RetrofitNetwork.retrofitAPI.create(API.GuardianApi.class)
                .getList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuardianTopUpListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the handle lets unsubscribe cancel this request if the
                        // screen is destroyed before the response arrives.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GuardianTopUpListModule guardianTopUpListModule) {
                        // A response that fails this status check causes no view call.
                        if (HttpStatusHelp.isSuccess(guardianTopUpListModule)) {
                            view.showGuardianList(guardianTopUpListModule);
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

    @Override
    public void addGuardian(int goodsId) {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("live_uid", liveUid)
                .put("guard_id", goodsId).build();
        // Same request shape as renewGuardian, with goodsId sent as guard_id; only the endpoint
        // differs, and both report through onGuardianChanged.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .guardAdd(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule selfModule) {
                        if (HttpStatusHelp.isSuccess(selfModule)) {
                            view.onGuardianChanged(selfModule);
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

    @Override
    public void renewGuardian(int goodsId) {
        // Builds the same three parameters as addGuardian; for goodsId 5 that is the session uid,
        // the constructor's live_uid and guard_id 5.
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("live_uid", liveUid)
                .put("guard_id", goodsId).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .guardRenew(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule selfModule) {
                        if (HttpStatusHelp.isSuccess(selfModule)) {
                            view.onGuardianChanged(selfModule);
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
     * Runs on ON_CREATE when the presenter is registered as a lifecycle observer, but starts
     * nothing, so loadGuardianList must be called separately.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every tracked request but leaves the container usable, so requests made
        // later are still accepted and tracked.
        disposables.clear();
    }
}
