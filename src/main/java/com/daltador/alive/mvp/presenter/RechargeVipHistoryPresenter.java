/*
 * Loads the user's ordersRoleList a page at a time and hands each answer, with its load type, to
 * the view. subscribe() has to run before loadData, because each request adds its subscription to
 * the container it creates. pageIndex is shared across calls: a none or refresh load resets it to
 * 1, any other load moves it on by one, and a failed advance is given back.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserOrderRoleModule;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.RechargeVipHistoryPresenterContract;
import app.contract.RechargeVipHistoryView;

public class RechargeVipHistoryPresenter implements RechargeVipHistoryPresenterContract {
    private CompositeDisposable disposables;
    private RechargeVipHistoryView view;
    /**
     * The last page requested. It starts at 0, so the first load always asks for page 1.
     */
    private int pageIndex;

    public RechargeVipHistoryPresenter(RechargeVipHistoryView view) {
        this.view = view;
        view.setPresenter(this);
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
    public void loadData(final LoadType loadType, String uid) {
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Captured so the error handler can tell whether a newer load has moved pageIndex since
        // this request was sent.
        final int requestedPage = pageIndex;
        RequestParams params = new RequestBodyBuilder()
                .put("pageindex", pageIndex)
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .ordersRoleList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserOrderRoleModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserOrderRoleModule r) {
                        // The answer is passed on without a status check.
                        view.showData(r, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is given back only for a further load, and only if no later
                        // call has changed pageIndex. If a refresh has set it to 1 in the
                        // meantime, that value is kept. The view is not told about the error.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
