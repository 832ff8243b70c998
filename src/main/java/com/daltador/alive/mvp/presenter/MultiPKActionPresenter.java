/*
 * Asks the server to remove one user from a multi-PK and tells the view when the server reports
 * success. The target uid is fixed at construction, and the caller's uid is read from
 * CurrentSession on each call. The request runs on the io scheduler with its result on the main
 * thread. Its subscription is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.JoinCallback;
import app.contract.MultiPKActionView;

public class MultiPKActionPresenter implements JoinCallback {
    /**
     * The user to remove from the multi-PK. It is the same for every call made by this presenter.
     */
    private int toUid;
    private MultiPKActionView view;
    private CompositeDisposable disposables;

    public MultiPKActionPresenter(MultiPKActionView view, int toUid) {
        this.view = view;
        this.toUid = toUid;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void removeMultiPKUser() {
        // The session uid is read when the request is built, so it reflects the session at call
        // time.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("to_uid", toUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .multiPKUserRemove(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if(HttpStatusHelp.isSuccess(emptyModule)){
                            // Only a success status reaches the view. onError is empty, so network
                            // failures give no callback.
                            view.onPkUserRemoved();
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

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels a pending removal request, so no view callback runs after ON_DESTROY.
        disposables.clear();
    }
}
