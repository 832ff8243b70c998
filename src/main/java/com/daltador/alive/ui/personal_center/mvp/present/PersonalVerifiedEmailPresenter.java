/*
 * Drives an email verification flow against the user API. showMessage encrypts the password with
 * SecurityHelper's default key and posts uid, email and ciphertext to request a code. hideMessage
 * posts only the uid to complete the binding. showEmpty starts a one-second countdown that feeds
 * the view's setTimer. Requests run on the io scheduler and report back on the main thread, where
 * the view gets the module and then showLoading, which is also the only call made on error. Every
 * subscription goes into one CompositeDisposable that exists from ON_CREATE and is cleared on
 * ON_DESTROY, so these methods must run between those events.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmailInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SecurityHelper;

import app.profile.view.CountdownModuleView;
import app.profile.view.MessageView;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import com.daltador.alive.rest.request.RequestParams;

public class PersonalVerifiedEmailPresenter implements MessageView {

    private CountdownModuleView view;
    private ProfileSource account;
    private CompositeDisposable disposables;
    /**
     * Handle of the running countdown; null or disposed means no countdown is active, which
     * showEmpty checks so repeated calls do not start a second timer.
     */
    private Disposable intervalDisposable;

    public PersonalVerifiedEmailPresenter(CountdownModuleView view, ProfileSource account) {
        this.view = view;
        this.account = account;
        // Fields are assigned before the view is handed this presenter, so any call the view makes
        // back from setPresenter finds them set.
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Until ON_CREATE fires, disposables is null, and a request made earlier would throw in
        // onSubscribe when it tries to add its handle.
        this.disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every tracked request and the countdown but keeps the container usable,
        // unlike dispose.
        this.disposables.clear();
    }

    @Override
    public void showMessage(String email, String password) {

        // Only the encrypted form is put into the request body; the plain password never leaves
        // this method.
        String encryptPassword = SecurityHelper.encryptWithDefaultKey(password);
        RequestParams params = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUid())
                .put("email", email)
                .put("password", encryptPassword)
                .build();

        //请求邮箱验证码
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userEmailSend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the handle lets unsubscribe cancel a request still in flight
                        // when the lifecycle ends.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The view first receives the module and then showLoading; onError below
                        // skips the module and only calls showLoading.
                        view.onModuleUpdated(module);
                        view.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void hideMessage() {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUid())
                .build();

        //邮箱绑定
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userEmailSuccess(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmailInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Same tracking as the code request, so ON_DESTROY also cancels a pending
                        // bind call.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmailInfo module) {
                        view.onModuleFetched(module);
                        view.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void dismissDialog() {
        view.hideLoading();
    }

    /**
     * interval emits 0, 1, 2 and so on, one value per second starting one second after
     * subscription. The view therefore shows 60 on the first tick, 59 on the second, and 0 when
     * tick reaches 60.
     */
    private void onTick(Long tick) {
        view.setTimer(60 - tick);

        // At tick 60 the countdown is disposed and the handle nulled, so a later showEmpty can
        // start a fresh one.
        if (tick == 60) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
    }

    @Override
    public void showEmpty() {
        //countdown
        if (intervalDisposable == null || intervalDisposable.isDisposed()) {
            // The interval runs on a new thread, but observeOn moves onTick to the main thread so
            // it can update the view; errors go to LogHelper.error.
            intervalDisposable = Flowable
                    .interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTick, LogHelper::error);
            // Adding the countdown to disposables lets ON_DESTROY stop it along with any pending
            // requests.
            disposables.add(intervalDisposable);
        }
    }

}
