/*
 * Runs the checks a splash screen needs before going on: two health probes, one against each API
 * base, and a lookup that can point the network layer at a new gateway. Each probe turns every
 * outcome into a boolean for its callback: true only for ret 0, false for any other ret or a
 * request error. getGateway calls its callback on every outcome it sees, so the caller can always
 * move on. All three requests run on the io scheduler, deliver on the main thread and register
 * their subscriptions with addDisposable.
 */
package com.daltador.alive.mvvm;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.GatewayModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

public class SplashViewModel extends BaseViewModel {
    /**
     * Clears the view model's tracked subscriptions before probing, dropping any request still
     * pending. action is called without a null check, so it must not be null.
     */
    public void checkHealth(final Functions.IAction1<Boolean> action) {
        compositeDisposable.clear();
        RequestParams requestParams = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitAPI
                .create(API.PreloadApi.class)
                .health(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Only ret 0 counts as healthy; any other code reports false.
                        if (emptyModule.getRet() == 0) {
                            action.invoke(true);
                        } else {
                            action.invoke(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure is reported the same as an unhealthy
                        // answer.
                        action.invoke(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same as checkHealth but probes healthNew on the new API base, and it does not clear earlier
     * subscriptions first.
     */
    public void checkHealthNew(final Functions.IAction1<Boolean> action) {
        RequestParams requestParams = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitNewAPI
                .create(API.PreloadApi.class)
                .healthNew(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule result) {
                        if (result.getRet() == 0) {
                            action.invoke(true);
                        } else {
                            action.invoke(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        action.invoke(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * action runs after a ret 0 response, after any other ret and after a request error. The only
     * difference between these cases is whether the gateway was changed first.
     */
    public void getGateway(final Functions.IAction action) {
        RequestParams requestParamsGateway = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitNewAPI
                .create(API.UserApi.class)
                .getGateway(requestParamsGateway)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GatewayModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GatewayModule gatewayModel) {
                        if (gatewayModel.getRet() == 0) {
                            // An empty gateway value keeps the current one. updateGateway runs
                            // before applyApi, so applyApi already sees the new gateway.
                            if (!TextUtils.isEmpty(gatewayModel.getData())) {
                                RetrofitNetwork.updateGateway(gatewayModel.getData());
                                RetrofitNetwork.applyApi();
                            }
                            // Runs after the gateway switch, so work started from action uses the
                            // updated setup.
                            action.run();
                        } else {
                            action.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        action.run();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
