/*
 * Drives account deletion: sending a verification code by SMS or email, running a resend countdown
 * on a TextView, and submitting the deletion with the entered code. Every request runs on the io
 * scheduler, returns on the main thread and is added to a CompositeDisposable that exists only
 * between ON_CREATE and ON_DESTROY. sendVerifyCode builds a fresh CountDownCodeTimer and gives it
 * to the view; a failed send calls resetCountdown, which restores the button, stops the timer and
 * drops it. confirmDelete sends only when the view reports valid input, and shows an input error
 * otherwise or on failure.
 */
package com.daltador.alive.mvp.presenter;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import app.common.DeviceIdHelper;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.DialogCallback;
import app.contract.CountdownCallback;

public class DeleteAccountSurePresenter implements DialogCallback {
    private ProfileSource profile;
    private CountdownCallback view;
    private CompositeDisposable disposables;
    /**
     * Null when no countdown is active; replaced on each sendVerifyCode and cleared by
     * resetCountdown or cancel.
     */
    private CountDownCodeTimer countDownTimer;

    public DeleteAccountSurePresenter(CountdownCallback view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        this.disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        this.disposables.clear();
    }

    @Override
    public void selectAreaCode() {
        this.view.showCodeDialog();
    }

    @Override
    public void resetCountdown() {
        // The null check makes a repeated reset do nothing, and clearing the field means the next
        // sendVerifyCode starts from a new timer.
        if (this.countDownTimer != null) {
            // Text is restored before cancel, so the button shows the get_code string instead of
            // the last seconds value.
            this.countDownTimer.resetText();
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    public void sendVerifyCode(TextView forgotText, String zone, String account, String ticket, String randstr, boolean mobile) {
        // 60000 ms in 1000 ms steps gives about sixty ticks; start() is not called in this class,
        // the timer is only created and handed to the view.
        this.countDownTimer = new CountDownCodeTimer(forgotText, 60000, 1000);
        this.view.setCountDownTimer(countDownTimer);
        // The mobile flag picks the SMS endpoint with zone, ticket and randstr, or the email
        // endpoint with only the address; both carry the profile's uid.
        if (mobile) {
            RequestParams body = new RequestBodyBuilder().put("zone", zone).put("mobile", account).put("type", 9).
                    put("ticket", ticket).put("randstr", randstr).put("is_send", true).put("device_id", DeviceIdHelper.getDeviceId(ContextHelper.getContext())).put("uid", this.profile.getProfile().getUid()).build();
            RetrofitNetwork.retrofitAPI.create(API.SmsApi.class)
                    .send(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SmsSendModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(SmsSendModule smsModule) {
                            // On success the view gets the response; any other result resets the
                            // countdown so the user can ask again.
                            if (HttpStatusHelp.isSuccess(smsModule)) {
                                view.showSmsSent(smsModule);
                            } else {
                                // A ret of 9 also makes the view show a captcha at the URL from
                                // getOther(), before the countdown is reset.
                                if (smsModule.getRet() == 9) {
                                    view.showCaptcha(smsModule.getOther().getUrl());
                                }
                                resetCountdown();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parsing failure restores the button the same way as a
                            // refused send.
                            resetCountdown();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            RequestParams body = new RequestBodyBuilder().put("email", account).put("type", 3).put("is_send", true).put("uid", this.profile.getProfile().getUid()).build();
            RetrofitNetwork.retrofitAPI.create(API.EmailApi.class)
                    .send(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            // Email success gives no view callback; only a non-success result
                            // resets the countdown.
                            if (!HttpStatusHelp.isSuccess(emptyModule))
                                resetCountdown();
                        }


                        @Override
                        public void onError(Throwable e) {
                            resetCountdown();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Same steps as resetCountdown, and it does nothing when no timer exists.
     */
    @Override
    public void cancel() {
        if (this.countDownTimer != null) {
            this.countDownTimer.resetText();
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    public void confirmDelete(String zone, String account, String code, boolean mobile) {
        // The request goes out only when the view reports valid input; otherwise the input error
        // is shown without any network call.
        if (this.view.isInputValid()) {
            // mobile picks the key (mobile or email), the type value (1 or 2) and whether the
            // given zone is sent; the uid comes from the profile at call time.
            RequestParams body = new RequestBodyBuilder().put("zone", !mobile ? "" : zone).put(mobile ? "mobile" : "email", account).put("code", code).put("type", mobile ? 1 : 2).put("uid", this.profile.getProfile().getUid()).build();
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                    .delAccount(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserSelfModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(UserSelfModule userSelfModule) {
                            // Every delivered response goes to the view as it is; judging success
                            // is left to showDeleteResult.
                            view.showDeleteResult(userSelfModule);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is shown the same way as invalid input.
                            view.showInputError();
                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        } else
            this.view.showInputError();
    }

    /**
     * Static, so it keeps no reference to the presenter, and the TextView is held only through a
     * WeakReference.
     */
    private static class CountDownCodeTimer extends CountDownTimer {
        private WeakReference viewRef;

        CountDownCodeTimer(TextView view, long startTime, long interval) {
            super(startTime, interval);
            this.viewRef = new WeakReference(view);
        }

        /**
         * Restores the initial get_code label and enables the view, unlike onFinish, which shows
         * resend_code.
         */
        public void resetText() {
            String text = ProgramControllerHelper.getController().getResources().getString(R.string.get_code);
            ((TextView) this.viewRef.get()).setText(text);
            ((TextView) this.viewRef.get()).setEnabled(true);
        }

        /**
         * When the full time runs out the button is enabled again with the resend_code text.
         */
        @Override
        public void onFinish() {
            String text = ProgramControllerHelper.getController().getResources().getString(R.string.resend_code);
            ((TextView) this.viewRef.get()).setText(text);
            ((TextView) this.viewRef.get()).setEnabled(true);
        }

        /**
         * Each tick disables the button and shows whole seconds left; for example 42750 ms left
         * shows 42s because of integer division.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            ((TextView) this.viewRef.get()).setEnabled(false);
            ((TextView) this.viewRef.get()).setText(millisUntilFinished / 1000 + "s");
        }
    }
}
