/*
 * Runs a paged room search for a view. searchRooms builds a request from the keyword, a page index
 * and the profile's uid, runs it off the main thread, and hands results to showRooms on the main
 * thread, bracketed by beginInit and endInit. pageIndex is the only state kept between searches,
 * and a failed next-page request rolls it back. Keyword changes from EventBus go to the view, and
 * bus registration and request cancelling follow ON_CREATE and ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.RoomFindQueryEvent;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.RoomFindResultView;
import app.contract.RoomNoticeView;

public class RoomFindResultPresenter implements RoomNoticeView {

    /**
     * view
     */
    private RoomFindResultView view;


    /**
     * Page last requested, 1-based; shared by every call to searchRooms and reset to 1 by a new or
     * refreshed search.
     */
    private int pageIndex;

    private ProfileSource userData;

    private CompositeDisposable disposables;

    public RoomFindResultPresenter(RoomFindResultView view, ProfileSource userData) {
        this.view = view;
        this.userData = userData;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * Called from doOnSubscribe; if the subscription is already disposed, the loading start is not
     * shown.
     */
    private void onRequestStart(Disposable disposable) {
        if(disposable.isDisposed()) {
            return;
        }
        view.beginInit();
    }

    /**
     * Called from doFinally, so endInit runs after completion, error or disposal alike.
     */
    private void onRequestEnd() {
        view.endInit();
    }

    @Override
    public void searchRooms(final String keyword, final LoadType loadType) {
        // An empty or null keyword sends nothing and leaves pageIndex unchanged.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // A new or refreshed search restarts at page 1, and any other load type asks for the next
        // page. The index moves before the request, and a failed next-page request moves it back.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        final int requestedPage = pageIndex;

        RequestParams params = new RequestBodyBuilder()
                .put("keyword", keyword)
                .put("pageindex", pageIndex)
                .put("uid", userData.getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomSearch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onRequestStart)
                .doFinally(this::onRequestEnd)
                .subscribe(new Observer<RoomListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomListModule response) {
                        view.showRooms(response, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only if no later call has changed pageIndex meanwhile. For
                        // example, at page 2 a load-more asks for 3; if it fails while pageIndex
                        // is still 3, pageIndex goes back to 2, but if a refresh has already reset
                        // it to 1, it is left alone. The view is not told about errors.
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

    /**
     * With the default thread mode, this handler runs on the thread that posted the event.
     */
    @Subscribe()
    public void onFindReceive(RoomFindQueryEvent messageEvent) {
        view.onKeywordChanged(messageEvent.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from EventBus and clears the disposables, cancelling pending searches so no
     * result reaches a destroyed view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

}
