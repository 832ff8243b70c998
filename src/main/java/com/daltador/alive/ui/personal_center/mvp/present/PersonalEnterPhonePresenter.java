/*
 * Presenter for entering and confirming a new phone number. showPrompt or bindTextView builds a
 * 60-second CodeCountDownTimer bound to a TextView and hands it to the CountdownView. showPrompt
 * also requests an SMS code, and showSuccess submits zone, mobile and the entered code to change
 * the number. While running, the timer disables the TextView and shows the remaining seconds, then
 * re-enables it with the resend text. Requests share one CompositeDisposable that exists between
 * ON_CREATE and ON_DESTROY.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.profile.view.PromptView;
import app.profile.view.CountdownView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import app.common.DeviceIdHelper;

import com.daltador.alive.rest.request.RequestParams;

public class PersonalEnterPhonePresenter implements PromptView {
    private CompositeDisposable disposables;

    /**
     * Latest timer built by bindTextView or showPrompt; each call replaces the reference, and
     * cancel() sets it to null.
     */
    private CodeCountDownTimer countDownTimer;
    private ProfileSource userInfo;
    private CountdownView view;

    public PersonalEnterPhonePresenter(CountdownView countDownView, ProfileSource profile) {
        userInfo = profile;
        view = countDownView;
        countDownView.setPresenter(this);
    }

    @Override
    public void showSuccess(String currentZone, String mobile, String code) {
        RequestParams params = new RequestBodyBuilder().put("zone", currentZone).put("mobile", mobile).put("code", code).put("uid", userInfo.getProfile().getUid()).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userMobileEdit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule userInfoModule) {
                        view.showLoading();
                        view.onModuleChanged(userInfoModule);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void dismiss() {
        // Starting is left to the view, which was handed the timer through setCountdownTimer, so a
        // timer must have been bound first.
        view.startCountdown();
    }

    @Override
    public void bindTextView(TextView commutePasswordTextView) {
        // 60000 ms in total with a tick every 1000 ms gives a 60-second countdown.
        countDownTimer = new CodeCountDownTimer(commutePasswordTextView, 60000, 1000);
        view.setCountdownTimer(countDownTimer);
    }

    @Override
    public void cancel() {
        if (countDownTimer != null) {
            // Stopping the ticks and then calling onFinish directly puts the TextView back into
            // its enabled resend state at once; clearing the field makes a second cancel a no-op.
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void showPrompt(TextView textView, String currentZone, String mobile, String referenceFrom, String page) {
        // The timer is built and handed to the view before the request but is not started here;
        // referenceFrom is sent as ticket and page as randstr.
        countDownTimer = new CodeCountDownTimer(textView, 60000, 1000);
        view.setCountdownTimer(countDownTimer);
        RequestParams params = new RequestBodyBuilder().put("zone", currentZone).put("mobile", mobile).put("uid", userInfo.getProfile().getUid()).put("ticket", referenceFrom).put("randstr", page)
                .put("device_id", DeviceIdHelper.getDeviceId(ContextHelper.getContext()))
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userMobileSend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        view.onModuleLoaded(module);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static class CodeCountDownTimer extends CountDownTimer {
        /**
         * A weak reference keeps the timer from holding the TextView alive; once the TextView is
         * collected, every callback returns without doing anything.
         */
        private WeakReference viewRef;

        CodeCountDownTimer(TextView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference(view);
        }

        @Override
        public void onFinish() {
            String s = ProgramControllerHelper.getController().getResources().getString(R.string.resend_code);
            TextView textView = (TextView) viewRef.get();
            if (textView == null) {
                return;
            }
            textView.setText(s);
            // Enabling it again lets the user ask for another code.
            textView.setEnabled(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView textView = (TextView) viewRef.get();
            if (textView == null) {
                return;
            }
            // Disabled on every tick, so the TextView cannot be used again while the countdown
            // runs.
            textView.setEnabled(false);
            // Whole seconds are truncated: 59400 ms left shows "59s".
            textView.setText((millisUntilFinished / 1000) + "s");
        }
    }
}
