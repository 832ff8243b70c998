/*
 * Loads the current session's member order list a page at a time. Unlike the similar history
 * presenters, it treats an answer with a failing status the same as a request error. In both cases
 * the advance is given back and the view is handed null with the load type, so the view always
 * gets a call. subscribe() must run before load, because the request's subscription is added to
 * the container it creates.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomMemberOrdersListModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.RoomAddMemberHistoryPresenterContract;
import app.contract.RoomAddMemberHistoryView;

public class RoomAddMemberHistoryPresenter implements RoomAddMemberHistoryPresenterContract {
    private CompositeDisposable disposables;
    private RoomAddMemberHistoryView view;
    /**
     * The last page requested. It starts at 0, so the first load asks for page 1.
     */
    private int pageIndex;

    public RoomAddMemberHistoryPresenter(RoomAddMemberHistoryView view) {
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
    public void load(final LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Captured so the rollback can tell whether a later call has moved pageIndex.
        final int requestedPage = pageIndex;
        RequestParams params = new RequestBodyBuilder()
                .put("pageindex", pageIndex)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .memberOrdersList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomMemberOrdersListModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomMemberOrdersListModule r) {
                        // A failed page is given back and reported, as on an error.
                        if (!HttpStatusHelp.isSuccess(r)) {
                            // This is a direct call to the method below, not an Rx error signal.
                            // The throwable is null, and that method does not read it.
                            onError(null);
                            return;
                        }
                        view.showData(r, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is given back only for a further load that is still the latest
                        // one; a refresh made in the meantime keeps its value.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        // Reached on request errors and on failed statuses, so showData has to
                        // accept null data.
                        view.showData(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
