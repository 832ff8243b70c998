/*
 * Presenter for changing the account's phone number and email: it sends the email change, requests
 * an SMS code with a countdown on the send button, and submits the new mobile number with that
 * code. Each request runs on the io scheduler and reports on the main thread. Its subscription is
 * held in a CompositeDisposable that subscribe creates on ON_CREATE and unsubscribe clears on
 * ON_DESTROY. The countdown timer is state shared between showPrompt, which creates it, and
 * cancel, which resets the button and drops the timer when the code request fails.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.common.DeviceIdHelper;
import app.profile.view.NoticeView;
import app.profile.view.ProfileView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import okhttp3.RequestBody;

public class PersonalPhonePresenter implements NoticeView {
    private ProfileSource profileSource;
    private ProfileView view;

    private CompositeDisposable disposables;
    /**
     * Null until showPrompt runs and again after cancel; cancel checks for null, so calling it
     * twice is harmless.
     */
    private CodeCountdownTimer countDownTimer;

    public PersonalPhonePresenter(ProfileView view,ProfileSource source) {
        this.view=view;
        this.profileSource=source;
        view.setPresenter(this);
    }

    @Override
    public void showNotice(String oldEmail, String newEmail) {
        // The request is sent only when the view reports that it is loading; otherwise the view is
        // told to show loading and the call ends with nothing sent.
        if(!view.isLoading()) {
            view.showLoading();
            return;
        }
        // The second argument is encrypted with the default key and sent under the password field,
        // next to the first argument under email.
        newEmail=SecurityHelper.encryptWithDefaultKey(newEmail);
        RequestBodyBuilder requestBodyBuilder=new RequestBodyBuilder();
        requestBodyBuilder.
                put("uid",profileSource.getProfile().getUid()).
                put("email",oldEmail).
                put("password",newEmail);
        RequestBody params=requestBodyBuilder.build();

        API.UserApi api= RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        Observable<EmptyModule> create=api.userEmailSend(params);
        create.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule socialChatModule) {
                        // showLoading is called in both result paths, before the result is shown
                        // or the network-failure toast appears.
                        view.showLoading();
                        view.onModuleSaved(socialChatModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoading();
                        ContextHelper.showToastFromResource(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showDialog(String networkCode,String phone,String code,String passWord) {
        // Same loading check as showNotice: nothing is sent unless the view reports that it is
        // loading.
        if(!view.isLoading()) {
            view.showLoading();
            return;
        }

        RequestBodyBuilder requestBodyBuilder=new RequestBodyBuilder();
        requestBodyBuilder.
                put("zone",networkCode).
                put("mobile",phone).
                put("code",code).
                put("uid",profileSource.getProfile().getUid()).
                put("password",passWord);
        RequestBody params=requestBodyBuilder.build();

        API.UserApi api= RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        Observable<EmptyModule> create=api.userMobileEdit(params);
        create.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule socialChatModule) {
                        view.showLoading();
                        view.onModuleChanged(socialChatModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only triggers showLoading; no message is shown for this
                        // request.
                        view.showLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancel(){
        // Resetting the text before cancelling restores the get-code label and re-enables the
        // button, which a cancelled CountDownTimer would not do on its own, since cancel does not
        // call onFinish.
        if(countDownTimer!=null) {
            countDownTimer.resetText();
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables=new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void showPrompt(TextView tv,String networkCode,String phone,String ticket,String randStr) {
        // A 60 000 ms countdown with 1 000 ms ticks is handed to the view; the presenter keeps its
        // own reference so that cancel can stop it and reset the button.
        countDownTimer=new CodeCountdownTimer(tv, 60000, 1000);
        view.setCountdownTimer(countDownTimer);

        RequestBodyBuilder requestBodyBuilder=new RequestBodyBuilder();
        requestBodyBuilder.
                put("zone",networkCode).
                put("mobile",phone).
                put("ticket",ticket).
                put("randstr",randStr).
                put("uid",profileSource.getProfile().getUid()).
                put("device_id",DeviceIdHelper.getDeviceId(ContextHelper.getContext()));

        RequestBody requestParams=requestBodyBuilder.build();

        API.UserApi api= RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        Observable<EmptyModule> create=api.userMobileSend(requestParams);
        create.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule socialChatModule) {
                        // When HttpStatusHelp treats the status as a failure, a ret of 9 also
                        // makes the view show the URL from the response's other part. Every
                        // failure then stops the countdown and resets the button so the user can
                        // ask again.
                        if(HttpStatusHelp.isSuccess(socialChatModule)) {
                            view.onModuleLoaded(socialChatModule);
                        } else {
                            if (socialChatModule.getRet() == 9) {
                                view.showError(socialChatModule.getOther().getUrl());
                            }
                            cancel();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error resets the button the same way, without telling the
                        // user.
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Drives the code button's label during the countdown; the TextView is held weakly so the
     * timer does not keep a destroyed screen alive.
     */
    private static class CodeCountdownTimer extends CountDownTimer {
        private WeakReference textView;

        CodeCountdownTimer(TextView tv, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView=new WeakReference(tv);
        }

        /**
         * Restores the initial get-code label and enables the button; cancel calls this before
         * stopping the timer.
         */
        public void resetText(){
            String newText=ProgramControllerHelper.getController().getResources().getString(R.string.get_code);
            ((TextView)textView.get()).setText(newText);
            ((TextView)textView.get()).setEnabled(true);
        }

        @Override
        public void onFinish() {
            // At the natural end of the countdown the label changes to resend_code rather than
            // back to get_code, and the button is enabled again.
            String newText=ProgramControllerHelper.getController().getResources().getString(R.string.resend_code);
            ((TextView)textView.get()).setText(newText);
            ((TextView)textView.get()).setEnabled(true);
        }

        /**
         * Disables the button and shows the whole seconds left; integer division truncates, so 45
         * 500 ms remaining shows 45s.
         */
        @Override
        public void onTick(long tick) {
            ((TextView)textView.get()).setEnabled(false);
            ((TextView)textView.get()).setText(tick/1000+"s");
        }
    }
}
