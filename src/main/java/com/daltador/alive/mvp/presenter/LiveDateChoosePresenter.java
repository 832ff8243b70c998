/*
 * Loads the settle-date data for the signed-in user and passes a successful response to the view.
 * The constructor registers the presenter with its view. Each network subscription goes into a
 * CompositeDisposable, which is cleared when the lifecycle owner reaches ON_DESTROY. The request
 * runs on an IO thread, and the result is handled on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import contract.DateChooseView;
import app.contract.LiveDateChoosePresenterContract;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LiveDateChoosePresenter implements LiveDateChoosePresenterContract {

    private DateChooseView view;
    /**
     * clear() disposes the subscriptions it holds but leaves the container usable, so a request
     * made after a clear is still tracked.
     */
    private CompositeDisposable disposables;

    public LiveDateChoosePresenter(DateChooseView view) {
        this.view = view;
        disposables = new CompositeDisposable();
        // Registration happens last, so the view receives a presenter whose disposables container
        // already exists.
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels any settle-date request still in flight, so onNext cannot reach the view after
        // the owner is destroyed.
        disposables.clear();
    }
    @Override
    public void requestDateList() {
        // The uid is read from the current session profile each time a request is built, not
        // cached in the presenter.
        RequestBody params = new RequestBodyBuilder()
                .put("uid",CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .settleDate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking this disposable is what lets unsubscribe cancel the request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleDateModule module) {
                        // Only a response that HttpStatusHelp accepts reaches the view; any other
                        // response shows nothing.
                        if(HttpStatusHelp.isSuccess(module)){
                            view.onSettleDateLoaded(module);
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
