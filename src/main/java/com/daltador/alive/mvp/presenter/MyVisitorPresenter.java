/*
 * Loads a user's visitor list ten entries per page and forwards each page, or null on failure, to
 * the view along with the load type that was asked for. pageIndex is the state shared between
 * requests: loadVisitors moves it before sending, and the error path can move it back. EventBus
 * registration spans ON_CREATE to ON_DESTROY, during which priority updates posted as
 * PriorityHolder reach the view on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.PriorityHolder;

import okhttp3.RequestBody;

import app.contract.MyVisitorPresenterContract;
import app.contract.VisitorView;
import contract.IVisitorPresenter;

public class MyVisitorPresenter implements MyVisitorPresenterContract, IVisitorPresenter {

    private VisitorView           view;
    /**
     * The user whose visitors are listed; its profile uid is read on every request.
     */
    private ProfileSource     user;
    private CompositeDisposable disposables;
    /**
     * Page number of the latest request; it is 0 until the first load.
     */
    private int                    pageIndex;

    public MyVisitorPresenter(VisitorView view, ProfileSource user) {
        this.view = view;
        this.user = user;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistering stops EventBus events and clear disposes any request in flight, so neither
        // reaches the view after ON_DESTROY.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    @Override
    public void loadVisitors(final LoadType loadType) {
        // TYPE_NONE and TYPE_REFRESH restart at page 1, and every other type advances one page. A
        // refresh followed by two load-mores requests pages 1, 2 and 3. A failed load-more gives
        // its page back.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Captured so the error callback can tell whether a newer load has moved pageIndex since
        // this one was sent.
        final int requestedPage = pageIndex;
        RequestBody params = new RequestBodyBuilder()
                .put("pageindex", pageIndex)
                .put("pagesize", 10)
                .put("uid", user.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .visitList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserVisitorModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserVisitorModule module) {
                        // The module is passed on together with the load type that was requested.
                        // A failed page is given back and reported, as on an error.
                        if (!HttpStatusHelp.isSuccess(module)) {
                            onError(null);
                            return;
                        }
                        view.showVisitors(module, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The rollback happens only while pageIndex still equals requestedPage: if
                        // page 3 fails it drops back to 2 and the next load-more asks for 3 again,
                        // but if a load-more for page 4 was already sent, pageIndex stays 4. A
                        // refresh never rolls back, since it always resets to 1.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        // A null module is the view's signal that this load failed.
                        view.showVisitors(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(PriorityHolder holder) {
        view.showPriority(holder.getPriority());
    }
}
