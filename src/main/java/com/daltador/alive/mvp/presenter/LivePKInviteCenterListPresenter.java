/*
 * Loads a PK invite list for a list view and shows an error only when there is nothing to show.
 * loadList picks one of two endpoints based on type, runs it on the IO scheduler and handles the
 * reply on the main thread. The presenter adds itself as an observer of the given lifecycle, so
 * its ON_DESTROY method clears all pending requests without the caller having to wire that up.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.ListErrorView;
import app.contract.SimpleView;

/**
 * type 0 loads pkInviteAllList and type 1 loads pkInviteList. Any other type makes loadList do
 * nothing. list caches the last non-empty result across reloads.
 */
public class LivePKInviteCenterListPresenter implements SimpleView {
    /**
     * Raw list passed to showInvites as the same object, not a copy, so a later reload that clears
     * and refills it changes the list the view was given.
     */
    private List list = new ArrayList();

    private CompositeDisposable disposables;
    private ListErrorView view;
    private String uid;
    private int type;

    /**
     * Private, so instances come from create; addObserver runs last because the lifecycle can
     * replay past events to a new observer at once, and the fields must be set by then.
     */
    private LivePKInviteCenterListPresenter(LifecycleOwner lifecycleOwner, ListErrorView view, String uid, int type) {
        this.view = view;
        this.uid = uid;
        this.type = type;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Returns a new presenter each call; each one registers its own lifecycle observer.
     */
    public static LivePKInviteCenterListPresenter create(LifecycleOwner lifecycleOwner, ListErrorView view, String uid, int type) {
        return new LivePKInviteCenterListPresenter(lifecycleOwner, view, uid, type);
    }

    @Override
    public void loadList() {
        RequestParams body = new RequestBodyBuilder()
                .put("uid", uid)
                .build();

        // Stays null for any type other than 0 or 1, which makes the method return without a
        // request.
        Observable<LivePKInviteListModule> listObserver = null;
        API.LiveApi api = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class);
        if (type == 0 ) {
            listObserver = api.pkInviteAllList(body);
        } else if (type == 1) {
            listObserver = api.pkInviteList(body);
        }

        if (listObserver == null) {
            return;
        }

        listObserver.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivePKInviteListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LivePKInviteListModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // getList must be non-null here. A non-empty result replaces the whole
                            // cache, so three items followed by two leaves exactly those two.
                            if (!module.getList().isEmpty()) {
                                list.clear();
                                list.addAll(module.getList());
                                view.showInvites(list);
                            } else if (list.isEmpty()) {
                                view.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error calls onError even when cached items exist.
                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    /**
     * Clears pending requests; it runs on ON_DESTROY because the constructor registered this
     * presenter with the lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
