/*
 * Loads the logged-in user's follow list page by page and flips follow state for rows of that
 * list. Refresh or first load sets pageIndex to 1, and other load types advance it. A failed
 * load-more rolls the page back unless another load has moved it since. Requests are tracked in a
 * CompositeDisposable that is created on ON_CREATE and cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.follow.FollowHelper;

import okhttp3.RequestBody;

import app.contract.LiveMikeCallback;
import app.contract.ModuleStatusCallback;

public class UserFollowingPresenter implements LiveMikeCallback {

    private CompositeDisposable disposables;

    private ModuleStatusCallback view;

    private ProfileSource profile;

    /**
     * Page requested by the latest load; shared by all loads of this presenter.
     */
    private int pageIndex;

    public UserFollowingPresenter(ModuleStatusCallback view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        view.setPresenter(this);
    }

    @Override
    public void loadFollowList(LoadType type) {
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
            pageIndex = 1;
        } else {
            ++pageIndex;
        }
        // Compared in onError so a failure only rolls back the page it asked for: a failed load of
        // page 3 resets pageIndex to 2, unless a refresh has already set it to 1.
        final int requestedPage = pageIndex;

        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("pageindex", pageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .followList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserFollowingModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserFollowingModule module) {
                        // The module is handed on without a status check, together with type so
                        // the view can tell which kind of load it answers.
                        view.showFollowList(module, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is not told of failures here; only the page counter is
                        // restored.
                        if (type != LoadType.TYPE_REFRESH && type != LoadType.TYPE_NONE
                                && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void toggleFollow(boolean follow, int userId, int position) {
        // follow is the current state, so !follow is the wanted one. The row is updated right
        // after FollowHelper.setFollow returns, and no result from that call is checked.
        FollowHelper.setFollow(profile.getSession(), !follow, String.valueOf(userId), profile.getSession().getSessionToken());
        view.updateFollowState(!follow, position);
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
