/*
 * Loads one moment's gift history a page at a time and keeps the page counter consistent when a
 * page fails. A first load or refresh restarts at page 1, and any other load type asks for the
 * next page. A failure rolls the counter back so the same page is requested again, and ON_DESTROY
 * disposes requests still pending.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.MomentGiftHistoryContractPresenter;
import app.contract.MomentGiftHistoryView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.MomentGiftHistoryModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MomentGiftHistoryPresenter implements MomentGiftHistoryContractPresenter {
    /**
     * Starts at 0, so even a first load-more asks for page 1.
     */
    private int pageIndex;
    private MomentGiftHistoryView view;
    private ProfileSource session;
    private CompositeDisposable disposables;

    public MomentGiftHistoryPresenter(MomentGiftHistoryView view, ProfileSource session){
        this.view=view;
        this.session=session;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadGiftHistory(int momentId, LoadType loadType) {
        if ((loadType == LoadType.TYPE_NONE) || (loadType == LoadType.TYPE_REFRESH))
            pageIndex = 1;
        else {
            pageIndex += 1;
        }
        // Captured so the callbacks know which page this reply is for, even if another load has
        // changed pageIndex since.
        final int requestedPage = pageIndex;
        RequestBody params = new RequestBodyBuilder().put("pageindex", pageIndex).put("moment_id",momentId).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).giftHistory(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MomentGiftHistoryModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(MomentGiftHistoryModule addressBeans) {
                // An error status fails the page as a failed request does.
                if (!HttpStatusHelp.isSuccess(addressBeans)) {
                    // Rolls back only if no later load moved the counter. Example: a load-more for
                    // page 3 fails while pageIndex is still 3, so it returns to 2 and the next
                    // load-more asks for 3 again; if a refresh set it to 1 meanwhile, it stays 1.
                    // Page 1 is never rolled back.
                    if (requestedPage > 1 && pageIndex == requestedPage)
                        pageIndex = requestedPage - 1;
                    view.onError();
                    return;
                }
                view.showGiftHistory(addressBeans, loadType);

            }

            @Override
            public void onError(Throwable e) {
                // Same rollback for a transport error.
                if (requestedPage > 1 && pageIndex == requestedPage)
                    pageIndex = requestedPage - 1;
                view.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
