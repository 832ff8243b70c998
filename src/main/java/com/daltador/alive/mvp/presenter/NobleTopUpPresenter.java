/*
 * Buys a noble for the current user. purchaseNoble sends the noble id and the user's uid, plus an
 * optional party or live target, and on a successful reply gives the result and the caller's
 * description back to the view. The request is tracked in a CompositeDisposable that ON_DESTROY
 * clears; ON_CREATE does nothing.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserNobleModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.TextPairView;
import app.contract.UserNobleCallback;

/**
 * 贵族充值
 */
public class NobleTopUpPresenter implements TextPairView {
    private UserNobleCallback view;
    private ProfileSource profile;
    private CompositeDisposable disposables;

    public NobleTopUpPresenter(UserNobleCallback view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    public void purchaseNoble(int nobleId, String desc, int uid) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("id", nobleId);
        // The sign of uid picks the target. Zero adds nothing, a negative value sends its
        // magnitude as party_id, and a positive value is sent as live_uid. Example: -42 sends
        // party_id 42 and 17 sends live_uid 17. Math.abs leaves Integer.MIN_VALUE negative.
        if(uid != 0) {
            if(uid < 0) {
                builder.put("party_id", Math.abs(uid));
            } else {
                builder.put("live_uid", Math.abs(uid));
            }
        }

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).nobleAdd(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNobleModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserNobleModule data) {
                        if(HttpStatusHelp.isSuccess(data)) {
                            // desc is not sent to the server; it is only handed back to the view
                            // with the result.
                            view.onNobleAdded(data, desc);
                        }
                    }

                    // Errors and non-success replies both leave the view uncalled.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
