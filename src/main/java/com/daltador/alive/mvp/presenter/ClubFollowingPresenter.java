/*
 * Pages through the clubs a profile follows and follows or unfollows a club, running each call on
 * the io scheduler and sending the answer to a ClubFollowingView on the main thread. The
 * constructor hands itself to the view, ON_CREATE builds the CompositeDisposable that list
 * requests join, and ON_DESTROY clears it, so loadPage needs ON_CREATE to have run first.
 * pageIndex is the one piece of state carried from one loadPage call to the next.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.ClubFollowingPresenterApi;
import app.contract.ClubFollowingView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubFollowListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClubFollowingPresenter implements ClubFollowingPresenterApi {
    private CompositeDisposable disposables;
    private ClubFollowingView view;
    private ProfileSource profile;
    /**
     * One-based number of the last requested list page: a refresh sets it back to 1 and each
     * load-more moves it on by one.
     */
    private int pageIndex;

    public ClubFollowingPresenter(ClubFollowingView view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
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
    public void loadPage(final LoadType loadType) {
        // TYPE_REFRESH and TYPE_NONE start over at page 1; any other type asks for the next page,
        // so two load-mores after a refresh request pages 2 and 3.
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            pageIndex = 1;
        } else {
            ++pageIndex;
        }
        // Captured so the error handler can tell whether pageIndex has moved on since this request
        // was sent.
        final int requestedPage = pageIndex;
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("pageindex", pageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubFollowLit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubFollowListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ClubFollowListModule module) {
                        // Passed on with the loadType it was requested with; no HttpStatusHelp
                        // check is made, so a failed status still reaches the view as a module.
                        view.onListLoaded(module, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page back so the next load asks for it again;
                        // a null module tells the view the load failed.
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE
                                && pageIndex == requestedPage) {
                            // The equality check keeps a later request's page: if page 4 fails
                            // after a refresh has already set pageIndex back to 1, nothing is
                            // rolled back.
                            pageIndex = requestedPage - 1;
                        }
                        view.onListLoaded(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void toggleFollow(boolean isFollow, int clubId, final int position) {
        RequestBody params = new RequestBodyBuilder()
                .put("family_id", clubId)
                .put("uid", profile.getProfile().getUid())
                .build();
        Observable<EmptyModule> ob;
        if (isFollow) {
            ob = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowDel(params);
        } else {
            ob = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowAdd(params);
        }
        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {

                        view.onFollowToggled(module, position);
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
