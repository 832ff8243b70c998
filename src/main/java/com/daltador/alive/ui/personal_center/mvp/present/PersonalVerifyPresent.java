/*
 * Fetches the current user's profile record by uid and mobile and hands it to an InfoView. The
 * request runs on the io scheduler and is observed on the main thread. On success the view gets
 * showLoading and then onInfoLoaded; on error it gets only showLoading. The subscription is held
 * in a CompositeDisposable created on ON_CREATE and cleared on ON_DESTROY, so showUserItem must be
 * called between those events.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import app.profile.view.InfoView;
import app.profile.view.UserItemView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

public class PersonalVerifyPresent implements UserItemView {

    private CompositeDisposable disposables;
    private InfoView view;

    public PersonalVerifyPresent(InfoView view) {
        this.view = view;
        view.setPresenter(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // disposables stays null until ON_CREATE, and onSubscribe below would throw if a request
        // started earlier.
        this.disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels a pending profile request when the lifecycle ends.
        this.disposables.clear();
    }

    @Override
    public void showUserItem(ProfileSource account, String mobile) {

        // The uid comes from the account passed in on each call, not from stored state, so one
        // presenter can serve any account.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUid())
                .put("mobile", mobile)
                .build();

        //获取用户信息
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        // showLoading comes before onInfoLoaded here, the reverse of the order the
                        // email presenter uses.
                        view.showLoading();
                        view.onInfoLoaded(module);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
