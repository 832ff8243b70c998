/*
 * Pages through the teen list for the current account and hands each page to ModuleViewF together
 * with the load type. A refresh or first load restarts at page 1, and any other load asks for the
 * next page. The account can be swapped with setAccount, and requests are held in a
 * CompositeDisposable tied to the ON_CREATE and ON_DESTROY callbacks.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TeenListModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.ModuleViewF;
import app.contract.TeenListPresenterContract;

public class TeenListPresenter implements TeenListPresenterContract {

    private CompositeDisposable disposables;

    private ModuleViewF view;

    private ProfileSource userAccount;

    /**
     * Page last requested; it is advanced before the request is sent, and only a refresh or first
     * load sets it back to 1.
     */
    private int pageIndex;

    public TeenListPresenter(ModuleViewF view, ProfileSource userAccount) {
        this.view = view;
        this.userAccount = userAccount;
        view.setPresenter(this);
    }

    @Override
    public void load(LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        RequestBody params = new RequestBodyBuilder()
                .put("pageindex", pageIndex)
                .put("type", 1)
                .put("uid", userAccount.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.TeenApi.class)
                .list(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeenListModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeenListModule baseModule) {
                        // Passed on without a success check; transport errors never reach the
                        // view.
                        view.onTeensLoaded(baseModule, loadType);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setAccount(ProfileSource userAccount) {
        // Later loads send the new account's uid, but pageIndex is kept, so the next load-more
        // continues from the old count unless a refresh comes first.
        this.userAccount = userAccount;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
