/*
 * Presenter for a live room's activity-value ranking: it pages the heat list from the server,
 * follows or unfollows users shown in the list, and forwards room heat updates from EventBus to
 * the view. Network calls run on the IO scheduler and deliver results on the main thread, where
 * the view is updated. Each subscription is added to one CompositeDisposable. The Android
 * lifecycle drives subscribe and unsubscribe: the first creates that container and registers with
 * EventBus, and the second unregisters and clears it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ActiveValueModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.LiveRoomSubView;
import app.contract.LiveHeatView;

import events.RoomDataHolder;

/**
 * Requests and EventBus events are tied to the lifecycle. subscribe (ON_CREATE) must run before
 * loadData or follow, because their onSubscribe adds to disposables.
 */
public class ActiveValueRankPresenter implements LiveRoomSubView {
    /**
     * Host id of the room, compared with the target id in follow.
     */
    private int liveUid;
    private ProfileSource session;
    private LiveHeatView view;
    private CompositeDisposable disposables;
    /**
     * Last requested page, kept between calls so that a load-more continues from it.
     */
    private int pageIndex;

    /**
     * Registers itself with the view at construction, before any lifecycle event has created the
     * disposables.
     */
    public ActiveValueRankPresenter(LiveHeatView view, ProfileSource session, int liveUid) {
        this.view = view;
        this.liveUid = liveUid;
        this.session = session;
        view.setPresenter(this);
    }

    @Override
    public void loadData(LoadType loadType) {
        // A load-more asks for the page after the last one; any other load starts again at page 0.
        pageIndex = loadType == LoadType.TYPE_LOAD ? pageIndex + 1 : 0;
        // The request carries the session user's id2 and the page; for example, a refresh followed
        // by three load-mores sends pages 0, 1, 2 and 3.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", session.getProfile().getId2())
                .put("pageindex", pageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveHeatsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActiveValueModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ActiveValueModule responseBody) {
                        view.showRank(responseBody, loadType);
                    }

                    // Failures are dropped without notifying the view.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void follow(final boolean isFollow, final int tutorId, final int positionInList) {
        final RequestBodyBuilder bodyBuilder = new RequestBodyBuilder().put("uid", session.getProfile().getId2())
                .put("follow_uid", tutorId);
        // live_uid is added only when the target is the room host.
        if (tutorId == liveUid) {
            bodyBuilder.put("live_uid", liveUid);
        }
        (isFollow ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(bodyBuilder.build()) :
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(bodyBuilder.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModule responseBody) {
                        // Responses that HttpStatusHelp does not accept leave the view unchanged.
                        if (HttpStatusHelp.isSuccess(responseBody)) {
                            // Task progress is recorded only for a new follow, not for an
                            // unfollow, with the target id passed as a string.
                            if (!isFollow) {
                                LocalDataHelper.updateTaskProgress(18, 10, 1, 0, String.valueOf(tutorId));
                            }
                            view.updateFollowState(!isFollow, positionInList);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveValueReceive(RoomDataHolder holder) {
        view.showHeats(holder.getRoomData().getLive_heats());
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Created here rather than in the constructor, so each ON_CREATE starts with an empty
        // container.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes pending requests, so no callback reaches the view after destroy, and it
        // leaves the container usable.
        disposables.clear();
    }
}
