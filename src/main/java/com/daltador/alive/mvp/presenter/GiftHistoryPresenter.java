/*
 * Pages through the profile user's gift trade history with the Retrofit user API. The request runs
 * on the io scheduler, and the view receives each page, or null on failure, on the main thread.
 * The profile arrives through loadAccount rather than the constructor, so loadAccount must be
 * called before loadList, or reading the uid fails on a null profile. Page counting works as in
 * the friends list: refresh and none restart at 1, other types advance, and a failed load-more
 * steps back. The disposable container exists only from ON_CREATE onward.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.GiftHistoryContractPresenter;
import app.contract.GiftHistoryContractView;

public class GiftHistoryPresenter implements GiftHistoryContractPresenter {
    /**
     * The next page is computed from this value, which stays 0 until the first load.
     */
    private int pageIndex;
    private GiftHistoryContractView view;
    private CompositeDisposable disposables;
    private ProfileSource profile;

    public GiftHistoryPresenter(GiftHistoryContractView view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void loadList(final LoadType loadType) {
        // Example: none sends page 1 and a load-more then sends page 2. If that load-more fails,
        // the counter returns to 1, so the next load-more asks for page 2 again.
        if(loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH){
            pageIndex = 1;
        } else {
            pageIndex ++;
        }
        // Lets onError roll back only when no newer call has changed pageIndex since this one was
        // sent.
        final int requestedPage = pageIndex;
        RequestParams params = new RequestBodyBuilder()
                .put("pageindex",pageIndex)
                .put("uid",profile.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).tradeGiftList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Needs subscribe to have run first, because disposables is null until
                        // then.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserGiftModule value) {
                        view.showGiftHistory(value,loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page back, unless a refresh has reset the
                        // count meanwhile; a null module tells the view the load failed.
                        if(loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH && pageIndex == requestedPage){
                            pageIndex = requestedPage - 1;
                        }
                        view.showGiftHistory(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadAccount(ProfileSource profile) {
        // Replacing the profile does not reset pageIndex. A refresh is needed for the new account
        // to start again at page 1.
        this.profile = profile;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        // Disposes any history request that is still running.
        disposables.clear();
    }
}
