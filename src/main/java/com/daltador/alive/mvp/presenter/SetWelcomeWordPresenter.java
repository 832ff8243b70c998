/*
 * Sends a new welcome text for the current user to the live edit endpoint and shows it in the view
 * once the server accepts it. submitText builds the request from the text and the session's uid,
 * runs it on the io scheduler and delivers the result on the main thread. Each subscription joins
 * a CompositeDisposable that unsubscribe clears on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.SetWelcomeWordView;
import app.contract.TextCallback;

public class SetWelcomeWordPresenter implements TextCallback {
    private SetWelcomeWordView view;
    private ProfileSource session;
    private CompositeDisposable disposables;

    public SetWelcomeWordPresenter(SetWelcomeWordView view, ProfileSource session) {
        this.view = view;
        this.session = session;

        // Created before the view is given the presenter, so submitText can be called as soon as
        // setPresenter returns.
        this.disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }

    @Override
    public void submitText(String text) {
        // The uid is read from the session at call time, not at construction.
        RequestBody params = new RequestBodyBuilder()
                .put("welcome", text)
                .put("uid", session.getProfile().getId2())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .edit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // A non-success response returns here and leaves the view unchanged.
                        if (!HttpStatusHelp.isSuccess(emptyModule)) {
                            return;
                        }

                        view.showWelcomeWord(text);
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
        // clear disposes pending requests but keeps the composite usable, so requests made later
        // are still tracked.
        disposables.clear();
    }
}
