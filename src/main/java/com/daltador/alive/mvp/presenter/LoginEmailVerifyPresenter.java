/*
 * Sends an email verification code, checks a code the user enters, and drives a 60-second resend
 * countdown on the view. Both requests carry the type fixed at construction. A successful send
 * starts the countdown through restartCountdown(). The timer and both request subscriptions share
 * one CompositeDisposable that is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.ErrorLogger;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

import okhttp3.RequestBody;

import app.contract.EmailVerifyView;
import app.contract.StringResultView;

public class LoginEmailVerifyPresenter implements StringResultView {
    private EmailVerifyView view;
    private CompositeDisposable disposables;

    /**
     * Sent unchanged as type with every send and verify request.
     */
    private int type;
    /**
     * The running countdown; null or disposed means none is running, the only state in which
     * restartCountdown() creates one.
     */
    private Disposable timer;

    public LoginEmailVerifyPresenter(EmailVerifyView v, int type) {
        view = v;
        this.type = type;
        disposables = new CompositeDisposable();

        view.setPresenter(this);
    }

    @Override
    public void sendEmailCode(final String email) {
        RequestBody parms = new RequestBodyBuilder()
                .put("email", email)
                .put("type", type)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.EmailApi.class)
                .send(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Only a successful send starts the countdown and calls onCodeSent();
                        // otherwise the view gets no callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            restartCountdown();
                            view.onCodeSent();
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

    @Override
    public void verifyEmailCode(final String code) {
        RequestBody parms = new RequestBodyBuilder()
                .put("email", code)
                .put("type", type)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.EmailApi.class)
                .verify(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // onVerifySuccess() is the only callback, so a rejected code produces
                        // nothing on the view.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onVerifySuccess();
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


    /**
     * A successful send while a countdown is still running leaves it untouched instead of starting
     * over from 60.
     */
    private void restartCountdown() {
        if (timer == null || timer.isDisposed()) {
            // interval emits 0, 1, 2, ... one second apart, the first after one second;
            // doOnSubscribe shows 60 at once, then tick n shows 60 - n, so the view sees 60, 60,
            // 59, ..., 0 across 60 seconds, all on the main thread.
            timer = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::onCountdownSubscribe)
                    .subscribe(this::onCountdownTick, ErrorLogger::error);
            // Held in disposables so the ticks stop if the view is destroyed mid-countdown.
            disposables.add(timer);
        }
    }

    private void onCountdownSubscribe(Subscription s) {
        view.updateCountdown(60L);
    }

    private void onCountdownTick(Long second) {
        view.updateCountdown(60L - second);
        // At tick 60 the view has just been shown 0; disposing and nulling the field lets the next
        // successful send create a new timer.
        if (second == 60L) {
            timer.dispose();
            timer = null;
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
