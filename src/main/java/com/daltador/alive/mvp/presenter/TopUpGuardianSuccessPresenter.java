/*
 * Loads the guardian list for one live user and sends add requests for a guardian item, passing
 * each successful response to a UserProfileView. The constructor binds the view through
 * setPresenter. Each request runs on the IO scheduler and delivers its result on the Android main
 * thread. Request handles are collected in one CompositeDisposable, which the ON_DESTROY handler
 * clears.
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

import app.contract.TopUpGuardianSuccessPresenterContract;
import app.contract.UserProfileView;

public class TopUpGuardianSuccessPresenter implements TopUpGuardianSuccessPresenterContract {

    private UserProfileView view;
    private CompositeDisposable disposables;
    /**
     * Sent as live_uid with every request from this presenter.
     */
    private int liveUid;

    public TopUpGuardianSuccessPresenter(UserProfileView view, int liveUid) {
        this.view = view;
        this.liveUid = liveUid;
        disposables = new CompositeDisposable();
        // The view receives this presenter only after its fields are assigned.
        this.view.setPresenter(this);
    }

    @Override
    public void loadTopUpList() {
        // Reads the uid from the current session on each call, so a signed-in profile must be
        // present.
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("live_uid", liveUid).build();
        // Same GuardianApi.getList call as TopUpGuardianPresenter.loadGuardianList, but the result
        // goes to the profile view's showGuardianList.
        RetrofitNetwork.retrofitAPI.create(API.GuardianApi.class)
                .getList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuardianTopUpListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the handle lets unsubscribe cancel a request still in flight
                        // when the screen is destroyed.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GuardianTopUpListModule guardianTopUpListModule) {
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
        // goodsId is sent under the key guard_id; for goodsId 3 the parameters are the session
        // uid, live_uid and guard_id 3.
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("live_uid", liveUid)
                .put("guard_id", goodsId).build();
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
                        // Only responses that pass the status check update the view through
                        // onGuardianChanged.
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
     * Called on ON_CREATE when the presenter is registered as a lifecycle observer, but it starts
     * no request.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposes all tracked requests but keeps the container reusable for later calls.
        disposables.clear();
    }
}
