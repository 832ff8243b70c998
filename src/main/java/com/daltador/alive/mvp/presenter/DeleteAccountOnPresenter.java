/*
 * Sends the request that cancels a pending account deletion and reports the outcome to a
 * UserSelfCallback. The CompositeDisposable is made at ON_CREATE and cleared at ON_DESTROY, so
 * cancelDeleteAccount belongs between those two events. The request runs on the io scheduler, and
 * its result comes back on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.ExitView;
import app.contract.UserSelfCallback;

public class DeleteAccountOnPresenter implements ExitView {
    UserSelfCallback view;
    /**
     * Null before ON_CREATE, which is why cancelDeleteAccount must follow that event: onSubscribe
     * adds to it.
     */
    private CompositeDisposable disposables;

    public DeleteAccountOnPresenter(UserSelfCallback view){
        this.view=view;
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        this.disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposes the pending cancel request so its callbacks no longer reach the view.
        this.disposables.clear();
    }

    @Override
    public void cancelDeleteAccount() {
        // The uid value is taken from HPChatContextHelper.getShownCount().
        RequestParams body = new RequestBodyBuilder().put("uid", HPChatContextHelper.getInstance().getShownCount()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .cancelDelAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule userSelfModule) {
                        // A response that arrives but is not a success calls neither
                        // onCancelSuccess nor onCancelError; only a thrown error reaches
                        // onCancelError.
                        if (HttpStatusHelp.isSuccess(userSelfModule))
                            view.onCancelSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onCancelError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
