/*
 * Handles teen mode for one account: turning it on with a password, unlocking it and leaving it,
 * each as one request carrying the account's uid and the password. On success it first updates the
 * shared TeenModeHelper and then tells the ActionListView, so the helper's state has already
 * changed when the view reacts. Failed statuses and errors produce no callback. Unlike the other
 * presenters, its CompositeDisposable is made in the constructor, so requests work before
 * ON_CREATE, and ON_DESTROY clears them.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TeenModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_live.TeenModeHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.ActionListView;
import app.contract.ToastView;

public class TeenSettingPresenter implements ToastView {

    /**
     * Created with the presenter, so it is never null when a request subscribes.
     */
    private CompositeDisposable disposables;

    private ActionListView view;

    private ProfileSource userAccount;

    public TeenSettingPresenter(ActionListView view, ProfileSource userAccount) {
        this.view = view;
        this.userAccount = userAccount;
        // Made before setPresenter, so a request the view starts right away already has a holder
        // to register in.
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * Checks the password with teenUnlock; on success the server's countdown, when the response
     * has info, goes to TeenModeHelper before onTeenUnlocked fires.
     */
    @Override
    public void unlockTeenMode(String oldPwd) {
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", userAccount.getProfile().getUid())
                .put("password", oldPwd)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .teenUnlock(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeenModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeenModule teenModule) {
                        if (HttpStatusHelp.isSuccess(teenModule)) {
                            // Without info the countdown is left alone, but the view is still told
                            // the unlock worked.
                            if (teenModule.getInfo() != null) {
                                TeenModeHelper.getInstance().countDown(teenModule.getInfo().getCountdown());
                            }
                            view.onTeenUnlocked();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the password to teenDel; success ends teen mode in TeenModeHelper and then calls
     * onTeenDeleted, with no other field of the response read.
     */
    @Override
    public void exitTeenMode(String oldPwd) {
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", userAccount.getProfile().getUid())
                .put("password", oldPwd)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .teenDel(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeenModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeenModule teenModule) {
                        if (HttpStatusHelp.isSuccess(teenModule)) {
                            TeenModeHelper.getInstance().finishTeen();
                            view.onTeenDeleted();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns teen mode on with the chosen password through teenAdd, then starts the countdown the
     * same way unlockTeenMode does.
     */
    @Override
    public void confirmPassword(String password) {
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", userAccount.getProfile().getUid())
                .put("password", password)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .teenAdd(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeenModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeenModule teenModule) {
                        if (HttpStatusHelp.isSuccess(teenModule)) {
                            if (teenModule.getInfo() != null) {
                                TeenModeHelper.getInstance().countDown(teenModule.getInfo().getCountdown());
                            }

                            view.onTeenAdded();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Left empty because the holder already exists from the constructor.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposes pending requests so no callback reaches the view after ON_DESTROY; the holder
        // stays usable, since subscribe never makes a new one.
        disposables.clear();
    }
}
