/*
 * Claims a VIP award for the profile's user: claimAward posts the uid and reward id to the award
 * endpoint on the io scheduler and, back on the main thread, calls the view's onVipClaimSuccess
 * only when HttpStatusHelp reports success. Errors and unsuccessful replies reach the view in no
 * way. The disposables set is built in the constructor, so claims can start before ON_CREATE, and
 * ON_DESTROY clears it, cancelling a claim still in flight.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.ProgressCallback;
import contract.VipAwardClaimView;
import contract.VipAwardClaimPresenter;

public class GradeAwardVipGetPresenter implements ProgressCallback, VipAwardClaimPresenter {
    private VipAwardClaimView view;
    private ProfileSource profile;
    private CompositeDisposable disposables;

    public GradeAwardVipGetPresenter(VipAwardClaimView view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        disposables = new CompositeDisposable();
        // disposables is created first, so any claim the view starts during setPresenter can
        // register its subscription.
        this.view.setPresenter(this);
    }

    /**
     * Nothing to set up, since the disposables set already exists from the constructor.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void claimAward(int rewardId) {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("reward_id", rewardId)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .awardAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule))
                            view.onVipClaimSuccess();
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
