/*
 * Asks the server whether an email already has an account and sends the user on accordingly. A new
 * email goes to the verification screen with the address added to the bundle; a known one goes to
 * the email-password page through an EventBus event, with the bundle unchanged. The request
 * subscription is held in a CompositeDisposable that is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.ui.activities.ActivityLogin2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

import okhttp3.RequestBody;

import app.contract.BundleView;
import app.contract.LoginEmailView;

/**
 * 登录邮箱查询账户是否存在
 */

public class LoginEmailPresenter implements BundleView {
    private CompositeDisposable disposables;
    private LoginEmailView view;

    public LoginEmailPresenter(LoginEmailView v) {
        view = v;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    /**
     * bundle is written to in the not-registered branch, so the caller's Bundle object comes back
     * carrying the email under ScoreEmail.
     */
    @Override
    public void requestEmailVerify(final String email, final Bundle bundle) {
        RequestBody parms = new RequestBodyBuilder()
                .put("email", email)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .check(parms)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Tracked for every answer before branching, so new and existing accounts
                        // are both counted.
                        AdjustUtils.trackEvent(AdjustUtils.loginOrRegister);
                        if (emptyModule.getRet() == 0) {//没有注册
                            bundle.putString("ScoreEmail",email);
                            view.goToEmailVerify(bundle);
                        } else {//已注册
                            // The existing-account path goes through EventBus rather than the
                            // view; the presenter makes no view call in this branch.
                            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.EmailPassword, bundle));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view gets no callback.
                        Log.e("请求回调","==="+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
