/*
 * Sends a PK invitation from this streamer to another user and tells the view when the server
 * accepts it. The constructor registers the presenter with its view. sendInvite posts uid and
 * invite_uid to pkInvite on the IO scheduler and handles the reply on the main thread. Its
 * subscription is kept in a CompositeDisposable that ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.PkInviteView;
import app.contract.LivePKInviteToPresenterContract;

public class LivePKInviteToPresenter implements LivePKInviteToPresenterContract {

    private PkInviteView view;
    private CompositeDisposable disposables;
    private String uid;

    public LivePKInviteToPresenter(PkInviteView view, String uid) {
        this.view = view;
        this.uid = uid;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // empty body
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear rather than dispose, so sendInvite can still track new requests if it is called
        // again afterwards.
        disposables.clear();
    }

    @Override
    public void sendInvite(String targetUid) {
        // The body carries two fields, this streamer's uid and the target's. targetUid is passed
        // through as given, with no check here.
        RequestBody body = new RequestBodyBuilder().put("uid", uid).put("invite_uid", targetUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).pkInvite(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that clearing on ON_DESTROY stops a late reply from reaching
                        // the view.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Only a reply passing the success check calls onInviteSent. A failing
                        // reply or a network error produces no view callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onInviteSent();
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
}
