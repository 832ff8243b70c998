/*
 * Reads the streamer's own profile for the PK settings screen and writes the automatic-invite
 * switch back to the server. loadSettings posts uid to userSelf and hands a passing UserSelfModule
 * to the view. setAutoInvite posts uid and is_live_mike_invite_auto to userSettingEdit. Both
 * requests run on the IO scheduler, deliver on the main thread and add their subscriptions to one
 * CompositeDisposable that ON_DESTROY clears. The constructor registers the presenter with its
 * view.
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

import okhttp3.RequestBody;

import app.contract.LivePKSettingView;
import app.contract.ToggleCallback;

public class LivePKSettingPresenter implements ToggleCallback {


    private LivePKSettingView view;
    private CompositeDisposable disposables;
    private String uid;

    public LivePKSettingPresenter(LivePKSettingView view, String uid) {
        this.view = view;
        this.uid = uid;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }


    @Override
    public void loadSettings() {
        // This request goes to UserApi rather than LiveApi; only uid is sent.
        RequestBody requestParams = new RequestBodyBuilder().put("uid", uid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so a slow profile load cannot call showUserSelf after the
                        // lifecycle is destroyed.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            // The whole module is passed on, and a failing reply or network error
                            // leaves the view showing its earlier state.
                            view.showUserSelf(userSelfModule);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DO NOTHING
                    }

                    @Override
                    public void onComplete() {
                        // DO NOTHING
                    }
                });
    }

    @Override
    public void setAutoInvite(boolean isOpen) {
        // isOpen is sent as given, so switching the option on sends true for
        // is_live_mike_invite_auto along with uid.
        RequestBody body = new RequestBodyBuilder().put("uid", uid).put("is_live_mike_invite_auto", isOpen).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSettingEdit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shares the same container as loadSettings, so one clear cancels both
                        // kinds of request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        HttpStatusHelp.isSuccess(emptyModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DO NOTHING
                    }

                    @Override
                    public void onComplete() {
                        // DO NOTHING
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // empty body
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear leaves the container usable, so settings can be loaded or toggled again after a
        // destroy.
        disposables.clear();
    }
}
