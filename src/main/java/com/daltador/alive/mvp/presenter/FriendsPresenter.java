/*
 * Loads the profile user's friend list one page at a time through the Retrofit user API. The
 * request runs on the io scheduler and the result arrives on the Android main thread. A page
 * counter decides which page to ask for: refresh and none start over at 1, any other load type
 * moves one page on, and a failed load-more moves it back. Each request's Disposable goes into a
 * CompositeDisposable that subscribe creates on ON_CREATE and unsubscribe clears on ON_DESTROY, so
 * subscribe must have run before loadFriends.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.FriendsModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.FriendsPresenterContract;
import app.contract.FriendsView;

/**
 * Loads the profile user's friends page by page and hands each page to a FriendsView.
 */
public class FriendsPresenter implements FriendsPresenterContract {
    /**
     * Page last requested, 0 until the first load.
     */
    private int pageIndex;
    private ProfileSource profile;
    private CompositeDisposable disposables;
    private FriendsView view;

    public FriendsPresenter(FriendsView view, ProfileSource profile){
        this.view = view;
        this.profile = profile;
        view.setPresenter(this);
    }

    @Override
    public void loadFriends(final LoadType loadType) {
        // Example: a refresh sends page 1, and two load-mores after it send pages 2 and 3. A later
        // refresh resets the counter to 1.
        if(loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE){
            pageIndex = 1;
        } else {
            pageIndex ++;
        }
        // Snapshot of the page this call sent. onError uses it to roll back only if no later call
        // has moved the counter meanwhile.
        final int requestedPage = pageIndex;
        RequestParams params = new RequestBodyBuilder()
                .put("uid",profile.getProfile().getUid())
                .put("pageindex",pageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).friendsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the call lets unsubscribe dispose it if the screen is destroyed
                        // while the request is in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FriendsModule value) {
                        view.showFriends(value,loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page back; a null module tells the view the
                        // load failed.
                        if(loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE && pageIndex == requestedPage){
                            pageIndex = requestedPage - 1;
                        }
                        view.showFriends(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        // clear disposes every tracked call and leaves the container usable, although the next
        // ON_CREATE replaces it anyway.
        disposables.clear();
    }
}
