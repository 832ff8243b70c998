/*
 * Loads the current user's noble list and shows it. The request runs on an IO thread and its
 * result is handled on the main thread. The request's Disposable goes into a CompositeDisposable
 * that ON_DESTROY clears, so a response arriving after destroy does not reach the view. ON_CREATE
 * does nothing here.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.NobleCenterMainPresenterContract;
import app.contract.NobleCenterMainView;

import okhttp3.RequestBody;

public class NobleCenterMainPresenter implements NobleCenterMainPresenterContract {

    private NobleCenterMainView view;
    private ProfileSource profile;
    private CompositeDisposable disposables;


    public NobleCenterMainPresenter(NobleCenterMainView view,
                                    ProfileSource profile) {
        this.view = view;
        disposables = new CompositeDisposable();
        this.profile = profile;
        view.setPresenter(this);
    }

    @Override
    public void loadNobleList() {
        // The uid is read from the profile at call time, so each call uses whoever is the
        // profile's current user.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class) .nobleList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNobleListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that unsubscribe can dispose a request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserNobleListModule userNobleListModule) {
                        // A reply with a non-success status calls neither showNobleList nor
                        // onNobleListFailed, so the view keeps its current state.
                        if(HttpStatusHelp.isSuccess(userNobleListModule)) {
                            view.showNobleList(userNobleListModule);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by the request land here; a reply with a failed status
                        // goes through onNext instead.
                        view.onNobleListFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every tracked request and leaves the composite usable for later
        // additions.
        disposables.clear();
    }

}
