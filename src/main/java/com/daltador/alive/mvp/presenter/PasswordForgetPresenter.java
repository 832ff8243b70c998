/*
 * Drives the forgotten-password flow for a PasswordForgetView. sendSmsCode asks the SMS API for a
 * code and, on success, starts a once-per-second countdown that the view displays.
 * verifyAndResetPassword checks the entered code and sends the new password to the user API only
 * after that check succeeds. Responses are delivered on the main thread. Requests and the timer
 * share one CompositeDisposable that ON_DESTROY clears, and the timer field stops a second
 * countdown from starting while one is running.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.SecurityHelper;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.common.DeviceIdHelper;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.ChatMessageView;
import app.contract.PasswordForgetView;

public class PasswordForgetPresenter implements ChatMessageView {
    private PasswordForgetView view;
    private CompositeDisposable disposables;
    /**
     * Holds the running countdown; null or disposed means a new one may start.
     */
    private Disposable timer;

    public PasswordForgetPresenter(PasswordForgetView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void sendSmsCode(String mobile, int zone, String ticket, String randStr) {
        // The device id from DeviceIdHelper, plus the ticket and randStr passed in, travel with
        // the mobile and zone in one request body.
        RequestParams params = new RequestBodyBuilder().put("zone", zone)
                .put("mobile", mobile).put("type", 7).put("ticket", ticket).put("randstr", randStr)
                .put("is_send", true).put("device_id", DeviceIdHelper.getDeviceId(ContextHelper.getContext())).build();
        RetrofitNetwork.retrofitAPI.create(API.SmsApi.class).send(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SmsSendModule>() {
            @Override public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(SmsSendModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    if (!TextUtils.isEmpty(module.getCode())) {
                        ContextHelper.showToast(String.valueOf(module.getCode()), Toast.LENGTH_LONG);
                    }
                    // The countdown starts only after a successful send.
                    startTimer();
                } else {
                    // Among failures only ret 9 is handled, by having the view open the URL from
                    // module.getOther(); every other failure is ignored.
                    if (module.getRet() == 9) {
                        view.openVerifyUrl(module.getOther().getUrl());
                    }
                }
            }

            @Override public void onError(Throwable e) {}

            @Override public void onComplete() {}
        });
    }

    @Override
    public void verifyAndResetPassword(String mobile, int zone, String smsCode, String password) {
        // This check sends zone, mobile, code and type only; the password is held back until the
        // code passes.
        RequestParams params = new RequestBodyBuilder().put("zone", zone)
                .put("mobile", mobile).put("code", smsCode).put("type", 7).put("is_send", true).build();
        RetrofitNetwork.retrofitAPI.create(API.SmsApi.class).check(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    // The reset request is nested inside the check's onNext, so it is sent only
                    // once the code is accepted. The password goes through
                    // SecurityHelper.encryptWithDefaultKey first.
                    RequestParams resetParams = new RequestBodyBuilder().put("zone", zone)
                            .put("mobile", mobile).put("password", SecurityHelper.encryptWithDefaultKey(password)).build();
                    RetrofitNetwork.retrofitAPI.create(API.UserApi.class).passwordFind(resetParams)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule module) {
                            if (HttpStatusHelp.isSuccess(module)) {
                                // Only a successful reset reaches the view; a failed reset or an
                                // error gives no feedback.
                                view.onPasswordReset();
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
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void startTimer() {
        // A second successful send while a countdown is running leaves that countdown alone
        // instead of starting another.
        if (timer == null || timer.isDisposed()) {
            // Flowable.interval emits 0, 1, 2 and so on, the first after one second. Values are
            // delivered on the main thread, and errors go to ErrorLogger.
            timer = Flowable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateCountdown, ErrorLogger::error);
            disposables.add(timer);
        }
    }

    private void updateCountdown(Long number) {
        // Tick 0 shows 60, tick 30 shows 30 and tick 60 shows 0, so the view counts from 60 down
        // to 0 over about a minute.
        long time = 60 - number;
        view.showCountdown(time);
        // Stops once tick 60 has been shown; setting timer to null lets the next successful send
        // start a fresh countdown.
        if (number == 60) {
            timer.dispose();
            timer = null;
        }
    }
}
