/*
 * Drives the end-of-play screen, which asks for recommended streams two at a time. The constructor
 * hands itself to the RecommendView. next() picks the page number from the firstPage flag and the
 * pageIndex counter, and the server's answer decides whether the following call wraps back to page
 * 1. follow() posts a follow request and tells the view on success. Requests from both methods go
 * into one CompositeDisposable. The EventBus subscription for profile updates lasts from ON_CREATE
 * until ON_DESTROY, which also clears that composite.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_classes.LocalDataHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.ModulePositionHolder;

import okhttp3.RequestBody;

import app.contract.LiveDataView;
import app.contract.RecommendView;

/**
 * Presenter for the end-of-play screen. It pages through recommended streams and follows the
 * streamer just watched. A non-success status is ignored; a transport error gives back its page.
 */
public class LivePlayEndPresenter implements LiveDataView {

    private RecommendView view;
    private LiveModule liveModule;
    /**
     * Starts true, so the first next() asks for page 1. After each successful response it is true
     * again when fewer than two items came back, so the next call restarts at page 1.
     */
    private boolean firstPage = true;
    /**
     * Made in the constructor, so requests can run before ON_CREATE. unsubscribe clears it, which
     * disposes any request still running and keeps the composite usable.
     */
    private CompositeDisposable disposables;
    /**
     * The page most recently asked for. It moves forward in next() before the response arrives,
     * and onError may move it back.
     */
    private int pageIndex;

    public LivePlayEndPresenter(RecommendView view, LiveModule liveModule) {
        this.liveModule = liveModule;
        this.view = view;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void next() {
        // Without room data no request is made and neither pageIndex nor firstPage changes.
        if (liveModule == null) return;

        // The page size of 2 is the same number onNext checks the list size against to decide when
        // to wrap back to page 1.
        RequestBodyBuilder builder = new RequestBodyBuilder().put("uid", liveModule.getSelf().getUid()).put("pagesize", 2);
        if (firstPage) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Copied into a final local because the observer runs later, when pageIndex may already
        // hold a different value.
        final int requestedPage = pageIndex;

        RequestBody requestParams = builder.put("pageindex", pageIndex).build();

        RetrofitNetwork.retrofitAPI.create(API.HomeApi.class)
                .getRecommendList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRecommendModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveRecommendModule module) {

                        // A failed status leaves firstPage and pageIndex as they are, so the next
                        // call asks for the page after this one.
                        if (!HttpStatusHelp.isSuccess(module)) return;

                        //如果小于页数
                        firstPage = module.getList().size() < 2;

                        //移除当前直播间的主播
                        for (LiveListData liveListData : module.getList()) {
                            // Uids are compared with ==, so they must be primitives for this to
                            // match by value. Only the first match is removed. Breaking straight
                            // after remove stops the for-each before it touches the modified list
                            // again. firstPage was set before this removal, so a page of 2 that
                            // holds the current streamer shows 1 item but still counts as full.
                            if (liveListData.getUid() == liveModule.getLive().getUid()) {
                                module.getList().remove(liveListData);
                                break;
                            }
                        }

                        // The view gets the same module object, with its list already trimmed.
                        view.showRecommendList(module);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed further page is given back, unless page 1 was asked for or a
                        // later call has moved the count.
                        if (requestedPage > 1 && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public LiveModule getData() {
        return liveModule;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserProfile(ModulePositionHolder holder) {
        // Only events with position 2 reach the view; other positions are dropped.
        if (holder.getPosition() == 2) {
            view.updateProfile(holder.getSelected());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Called on ON_CREATE, so the @Subscribe handler above receives nothing posted before
        // then.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clearing first disposes any recommend or follow request still running, so its callbacks
        // no longer reach the view after destroy.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void follow() {
        // Without room data no follow request is made.
        if (this.liveModule == null) return;

        // follow_uid and live_uid both carry the streamer's uid taken from getLive().
        RequestBodyBuilder body = new RequestBodyBuilder()
                .put("uid", liveModule.getSelf().getUid())
                .put("follow_uid", liveModule.getLive().getUid())
                .put("live_uid", liveModule.getLive().getUid());

        // noble_id is sent only when it is above 0. A user with no noble record, or with id 0,
        // sends no noble_id field.
        int noble_id = 0;
        if (liveModule.getSelf().getUser_noble() != null) {
            noble_id = liveModule.getSelf().getUser_noble().getNoble().getId();
        }

        if (noble_id > 0) {
            body.put("noble_id", noble_id);
        }

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .followAdd(body.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // On success the task progress update, which gets the streamer's uid
                            // as text, runs before the view hears about the follow.
                            LocalDataHelper.updateTaskProgress(18, 10, 1, 0, String.valueOf(liveModule.getLive().getUid()));
                            view.onFollowSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
