/*
 * Pages through a user's other records. loadComments resets or advances pageIndex according to the
 * LoadType, posts pageindex and uid to the ordersRoleOtherList endpoint, and passes each
 * UserOtherRecordsModule with its LoadType to view.showOtherRecords on the main thread. The call
 * runs on the io scheduler and is registered in the container that ON_CREATE builds and ON_DESTROY
 * clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserOtherRecordsModule;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.LiveCommentView;
import app.contract.RechargeOtherRecordView;

/**
 * loadComments needs ON_CREATE to have run first, since the container is built there and
 * onSubscribe adds to it.
 */
public class RechargeOtherRecordPresenter implements LiveCommentView {

    /**
     * The page last requested; it starts from 1 on TYPE_NONE and TYPE_REFRESH, and any other
     * LoadType moves to the next page.
     */
    private int pageIndex;
    private CompositeDisposable disposables;
    private RechargeOtherRecordView view;

    public RechargeOtherRecordPresenter(RechargeOtherRecordView view) {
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
    public void loadComments(final LoadType loadType, String userId) {
        if(loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH){
            pageIndex = 1;
        }else {
            // The increment is rolled back in onError if the request fails.
            pageIndex ++;
        }
        // The page this call asked for, read later in onError.
        final int requestedPage = pageIndex;
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody params = builder
                .put("pageindex", pageIndex).put("uid", userId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .ordersRoleOtherList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserOtherRecordsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserOtherRecordsModule invisibleModule) {
                        view.showOtherRecords(invisibleModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reset loads leave pageIndex at 1, so only a failed next-page load is
                        // undone, and only while pageIndex still equals this call's page. For
                        // example, if the request for page 4 fails after pageIndex went from 3 to
                        // 4, it drops back to 3.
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
