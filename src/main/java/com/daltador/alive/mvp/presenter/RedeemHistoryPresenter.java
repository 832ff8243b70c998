/*
 * Loads the current session's exchange list a page at a time and hands each answer, with its load
 * type, to the view. subscribe() has to run before loadList, because each request adds its
 * subscription to the container it creates. A none or refresh load resets pageIndex to 1, any
 * other load moves it on by one, and a failed advance is given back.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.LiveEntryView;
import app.contract.ModuleDataView;

public class RedeemHistoryPresenter implements LiveEntryView {
    private CompositeDisposable disposables;
    private ModuleDataView view;
    /**
     * The last page requested. It starts at 0, so the first load asks for page 1.
     */
    private int pageIndex;

    public RedeemHistoryPresenter(ModuleDataView view) {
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
    public void loadList(final LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Kept so the error handler can check that no newer call has since changed pageIndex.
        final int requestedPage = pageIndex;
        RequestParams params = new RequestBodyBuilder()
                .put("pageindex", pageIndex)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .exchangeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExchangeListModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ExchangeListModule r) {
                        // The answer is passed on without a status check.
                        view.showData(r, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a further load gives back its page, and only while pageIndex still
                        // matches. A refresh made in the meantime keeps its 1. The view hears
                        // nothing of the error.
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
