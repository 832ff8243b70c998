/*
 * Runs a paged nickname search and follow/unfollow actions for a user-search result view.
 * searchUsers keeps the current page in pageIndex. A fresh or refresh load resets it to 1 and any
 * other load type moves it forward by one. A failed further load steps it back, so the next try
 * asks for the same page again. followUser calls followDel or followAdd depending on the current
 * follow state and, on success, gives the view the flipped state for that list position. A
 * RoomFindQueryEvent pushes a new keyword into the view. Bus registration lasts from ON_CREATE to
 * ON_DESTROY, and request subscriptions are disposed at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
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

import events.RoomFindQueryEvent;

import okhttp3.RequestBody;

import contract.IRoomUserFindResultPresenter;
import contract.RoomUserFindResultView;

public class RoomUserFindResultPresenter implements IRoomUserFindResultPresenter {

    private RoomUserFindResultView view;
    private CompositeDisposable disposables;
    private ProfileSource userSession;
    /**
     * The 1-based page of the latest search request. It starts at 0, so a further load made before
     * any fresh load asks for page 1.
     */
    private int pageIndex;

    public RoomUserFindResultPresenter(RoomUserFindResultView view, ProfileSource userSession) {
        this.view = view;
        this.userSession = userSession;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void searchUsers(String nickName, final LoadType loadType) {
        // A null or empty keyword returns before pageIndex changes, so no request is sent and the
        // view gets no callback.
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        // Example: TYPE_NONE sets page 1, and two further loads after it ask for pages 2 and then
        // 3.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            ++pageIndex;
        }
        // Captures the page this request asked for, since pageIndex may move again if another
        // search starts before this one answers.
        final int requestedPage = pageIndex;
        RequestBody params = new RequestBodyBuilder()
                .put("pageindex", pageIndex)
                .put("keyword", nickName)
                .put("uid", userSession.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userFind(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSearchModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSearchModule module) {
                        // loadType is passed back so the view knows which kind of load this result
                        // answers. A failed page is given back and reported, as on an error.
                        if (!HttpStatusHelp.isSuccess(module)) {
                            // The failure path does not use its Throwable, so passing null sends a
                            // failed status through the same rollback and null result.
                            onError(null);
                            return;
                        }
                        view.showSearchResult(module, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is stepped back only for a further load, and only if no later
                        // search has moved pageIndex since. Example: pages 1 and 2 loaded, page 3
                        // fails, pageIndex returns to 2 and the next further load asks for 3
                        // again. If a refresh has already reset it to 1, it stays at 1.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        // A null module tells the view the load failed, tagged with the same
                        // loadType as the request.
                        view.showSearchResult(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void followUser(boolean isFollow, final int uid, final int position) {
        // isFollow is the current state: true sends followDel and false sends followAdd. The uid
        // key is the session user and follow_uid is the target.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("follow_uid", uid)
                .build();
        (isFollow
                ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(params)
                : RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(params))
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
                            // Task progress is updated only when a follow was added; the target
                            // uid is passed as a string.
                            if (!isFollow) {
                                LocalDataHelper.updateTaskProgress(18, 10, 1, 0, String.valueOf(uid));
                            }
                            // The view gets the new state, the opposite of isFollow, for the same
                            // list position. A failed status or error leaves the row unchanged.
                            view.updateFollowState(!isFollow, position);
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

    /**
     * With no threadMode given, EventBus uses its default POSTING mode, so setSearchKeyword runs
     * on whatever thread posted the event.
     */
    @Subscribe
    public void onFindReceive(RoomFindQueryEvent event) {
        view.setSearchKeyword(event.getName());
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistering comes first, so no further keyword event reaches the view while the
        // pending requests are being disposed.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }
}
