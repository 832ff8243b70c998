package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.SecurityHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.StringPairCallback;
import app.contract.EmailPasswordForgetView;

/**
 * Sets a new password for the account of an email address (the address has been verified on the
 * step before); the view is told when it is done.
 */
public class EmailPasswordForgetPresenter implements StringPairCallback {
    private final EmailPasswordForgetView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EmailPasswordForgetPresenter(EmailPasswordForgetView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * @param email    the account's email address
     * @param password the new password
     */
    @Override
    public void onPair(String email, String password) {
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .passwordFind(new RequestBodyBuilder()
                        .put("email", email)
                        .put("password", SecurityHelper.encryptWithDefaultKey(password))
                        .put("type", 2)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReset, throwable -> { }, () -> { }, disposables::add);
    }

    private void onReset(EmptyModule module) {
        if (HttpStatusHelp.isSuccess(module))
            view.onPasswordReset();
    }

    @Override
    public void resetPassword(String email, String password) {
        onPair(email, password);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
