/*
 * Submits an attention application with a title for the profile's user and reports the result to a
 * TextActionCallback. The constructor creates the CompositeDisposable and registers the presenter
 * with the view, so ON_CREATE has nothing to do and ON_DESTROY clears pending requests. A
 * LiveAttentionInfo can be stored with setAttentionInfo and read back through getAttentionInfo;
 * submitApply does not read it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.AttentionApplyEvent;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.AttentionCallback;
import app.contract.TextActionCallback;

public class DialogAttentionPresenter implements AttentionCallback {
    private CompositeDisposable disposables;
    /**
     * Set by the caller, and null until setAttentionInfo is called.
     */
    private LiveAttentionInfo attentionInfo;
    private TextActionCallback view;
    private ProfileSource profile;

    public DialogAttentionPresenter(TextActionCallback view,ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }


    public void setAttentionInfo(LiveAttentionInfo attentionInfo) {
        this.attentionInfo = attentionInfo;
    }

    @Override
    public void submitApply(String title) {
        // The uid is read from the ProfileSource when the call is made, not at construction.
        RequestParams body = new RequestBodyBuilder().put("uid", profile.getProfile().getUid()).put("title", title).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .attentionApply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // On success an AttentionApplyEvent goes out on the default EventBus
                        // before the view callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            EventBus.getDefault().post(new AttentionApplyEvent());
                            view.onAttentionApplied();
                        } else if (emptyModule.getRet() == 2) {
                            // Only a ret of 2 shows the server message; any other non-success
                            // result and any error produce no view call.
                            view.showApplyError(emptyModule.getMsg());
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
        // Disposing here stops a pending submitApply from calling the view after destruction.
        this.disposables.clear();
    }

    @Override
    public LiveAttentionInfo getAttentionInfo() {
        return attentionInfo;
    }
}
