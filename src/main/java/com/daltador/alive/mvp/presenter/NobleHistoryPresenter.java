/*
 * Pages through the noble order history of a given uid and keeps the current page number between
 * calls. A none or refresh load restarts at page 1, and any other load type asks for the next
 * page. Each result goes to the view together with the load type that asked for it. A failed
 * next-page load steps the counter back so the same page is asked for again. The
 * CompositeDisposable is created on ON_CREATE, so loadHistory needs that event to have run first.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserOrdersNobleListModule;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.ModuleSelectView;
import app.contract.RoomMessageView;

public class NobleHistoryPresenter implements RoomMessageView {

    private ModuleSelectView view;
    /**
     * The last page requested, starting from 1 after a none or refresh load.
     */
    private int pageIndex;
    private CompositeDisposable disposables;

    public NobleHistoryPresenter(ModuleSelectView view) {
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
    public void loadHistory(LoadType loadType, String param) {
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            // Example: after a refresh sets page 1, two load-more calls request pages 2 and 3.
            pageIndex++;
        }
        // The page this call asked for, captured so a late error can tell whether the counter has
        // moved since.
        final int requestedPage = pageIndex;

        RequestBody params = new RequestBodyBuilder()
                .put("pageindex", pageIndex)
                .put("uid", param)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).nobleOrdersList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserOrdersNobleListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserOrdersNobleListModule userOrdersNobleListModule) {
                        // The result goes to the view without a status check, along with the
                        // loadType that requested it. A failed page is given back, as on an error.
                        if (!HttpStatusHelp.isSuccess(userOrdersNobleListModule)) {
                            // onError ignores its argument, so null is enough to run the page
                            // rollback.
                            onError(null);
                        }
                        view.showHistory(userOrdersNobleListModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only load-more pages, and only if no other call has moved the
                        // counter. Example: page 3 fails while pageIndex is still 3, so it drops
                        // to 2 and the next load-more asks for 3 again; if a refresh has since set
                        // it to 1, it is left alone.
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
