/*
 * Loads pages of guardian history for the current session's user and hands each page to the view
 * together with the LoadType that asked for it. load keeps the page number across calls: an
 * initial load or a refresh restarts at page 1, any other type moves to the next page, and a
 * failed next-page load steps the counter back. Requests are tracked in a disposable set that
 * exists only from ON_CREATE onward.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.GuardianToMeHistoryPresenterContract;
import app.contract.ModuleViewG;

public class GuardianToMeHistoryPresenter implements GuardianToMeHistoryPresenterContract {

    private ModuleViewG view;
    private CompositeDisposable disposables;
    /**
     * Starts at 0 and counts from 1. It holds the page most recently requested, or one less after
     * a failed next-page load.
     */
    private int pageIndex;

    public GuardianToMeHistoryPresenter(ModuleViewG view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // The set is created on ON_CREATE. A load before that fails when onSubscribe adds
        // to it.
        disposables = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void load(LoadType loadType) {
        // Example: TYPE_REFRESH sets the page to 1, and two further calls with any other type then
        // ask for pages 2 and 3.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex ++;
        }
        // Captured so the error handler can tell whether a later load has changed the counter
        // since this request was made.
        final int requestedPage = pageIndex;

        RequestBody requestBody = new RequestBodyBuilder()
                .put("pageindex", pageIndex)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).ordersGuardToList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GuardianListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GuardianListModule guardianListModule) {
                        // Every emitted page goes to the view without a success-status check,
                        // together with the type of the call that requested it.
                        view.showHistory(guardianListModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: a load-more for page 3 fails while pageIndex is still 3, so the
                        // counter drops to 2 and the next load-more asks for page 3 again. If a
                        // refresh had reset the counter to 1 in the meantime, it is left alone.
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
