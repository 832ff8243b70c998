/*
 * Loads a user's order history page by page. requestOrders picks the page, posts pageindex and uid
 * to the orders endpoint and hands each result to the view along with the LoadType, so the view
 * can tell a reset from an appended page. pageIndex is the only state kept across calls, and
 * onError keeps it in step with failed loads.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserOrderModule;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.RoomTextCallback;
import app.contract.RechargeHistoryView;

/**
 * requestOrders must run after ON_CREATE, because the container is only created there and onSubscribe
 * adds to it.
 */
public class RechargeHistoryPresenter implements RoomTextCallback {

    /**
     * The last page requested, which is 1 after a TYPE_NONE or TYPE_REFRESH load.
     */
    private int pageIndex;
    private CompositeDisposable disposables;
    private RechargeHistoryView view;

    public RechargeHistoryPresenter(RechargeHistoryView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear, unlike dispose, cancels what is in flight but leaves the container open for later
        // requests.
        disposables.clear();
    }

    @Override
    public void requestOrders(final LoadType loadType, String userId) {
        if(loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH){
            pageIndex = 1;
        }else {
            // The page advances before the response and is rolled back when the request fails.
            pageIndex ++;
        }
        // A snapshot of this call's page, so onError undoes only its own increment.
        final int requestedPage = pageIndex;
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody params = builder
                .put("pageindex", pageIndex).put("uid", userId)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .ordersList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserOrderModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserOrderModule userOrderModule) {
                        view.showOrders(userOrderModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only if no later call has moved pageIndex. For example, with
                        // page 2 loaded, a load-more asks for 3, and if it fails pageIndex returns
                        // to 2 so the next attempt asks for 3 again; if another load-more has
                        // already raised it to 4, it is left alone.
                        if(loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH && pageIndex == requestedPage){
                            pageIndex = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
