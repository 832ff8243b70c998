/*
 * Runs paged user searches and follow toggles against the user API for a search-results view, and
 * handles answers on the main thread. One pageIndex field is shared by all searches: a refresh or
 * first load resets it to 1, any other load type advances it, and a failed load-more steps it back
 * so the same page is asked for again. Each request's Disposable goes into a CompositeDisposable
 * that exists only from the owner's ON_CREATE, so subscribe must have run before search or
 * toggleFollow is called.
 */
package com.daltador.alive.mvp.presenter;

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

import okhttp3.RequestBody;

import app.contract.BaseModuleStatusCallback;
import app.contract.TextPositionCallback;

public class UserFindResultPresenter implements TextPositionCallback {

    private CompositeDisposable disposables;

    private BaseModuleStatusCallback view;

    private ProfileSource profile;

    /**
     * Last page number requested: 1 after a refresh, one higher after each further load.
     */
    private int pageIndex;

    public UserFindResultPresenter(BaseModuleStatusCallback view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        view.setPresenter(this);
    }

    @Override
    public void search(String keyword, LoadType type) {
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Captured so the error path can tell whether another search has changed pageIndex since
        // this request was sent.
        final int requestedPage = pageIndex;
        RequestBody params = new RequestBodyBuilder(keyword).put("pageindex", pageIndex).build();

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
                        // The load type is passed back so the view knows which kind of load this
                        // page answers. A failed page is given back and reported, as on an error.
                        if (!HttpStatusHelp.isSuccess(module)) {
                            onError(null);
                            return;
                        }
                        view.onSearchResult(module, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With pageIndex at 2, a load-more asks for page 3; if it fails and no
                        // other search ran, pageIndex goes back to 2, so the next load-more asks
                        // for 3 again. If a refresh has reset pageIndex to 1 in the meantime, the
                        // check fails and the refresh's value is kept.
                        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        // A null module tells the view this load produced no page, both for
                        // network errors and for unsuccessful statuses routed here from onNext.
                        view.onSearchResult(null, type);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void toggleFollow(boolean follow, int userId, int position) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("follow_uid", userId)
                .build();
        (follow ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(params)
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
                            // Only a newly added follow records task progress for the followed
                            // user id.
                            if (!follow) {
                                LocalDataHelper.updateTaskProgress(18, 10, 1, 0, String.valueOf(userId));
                            }
                            view.updateFollowState(!follow, position);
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

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
