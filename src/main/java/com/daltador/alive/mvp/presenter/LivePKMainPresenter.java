/*
 * Posts a pkMatch request for this streamer each time reset is called, and calls the view's
 * onAvatarEvent when the reply passes the success check. The constructor registers the presenter
 * with its view. The request runs on the IO scheduler, its result arrives on the main thread, and
 * the subscription is kept in a CompositeDisposable cleared on ON_DESTROY. It uses the same
 * pkMatch endpoint and body as startRandomPk in the invite list presenter.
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

import contract.PkMainView;
import app.contract.ResetCallback;

public class LivePKMainPresenter implements ResetCallback {

    private CompositeDisposable disposables;
    private PkMainView view;
    private String uid;

    public LivePKMainPresenter(PkMainView view, String uid) {
        this.view = view;
        this.uid = uid;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void reset() {
        RequestBody body = new RequestBodyBuilder().put("uid", uid).build();
        // Only uid goes in the body; the reply carries no payload beyond its status.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).pkMatch(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that destroying the lifecycle cancels the pending match
                        // request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // A failing reply or a network error is dropped, and the view receives no
                        // callback in either case.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onAvatarEvent();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // DO NOTHING
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // DO NOTHING
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clearing keeps the container reusable if reset is called again later.
        disposables.clear();
    }
}
