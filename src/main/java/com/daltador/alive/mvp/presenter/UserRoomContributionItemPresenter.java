/*
 * Loads a party room's contribution rank list for the current user and passes the reply to the
 * view. The rank type is fixed at construction. The mode starts at 2; each RetryCountHolder event
 * replaces it and triggers a reload. Lifecycle callbacks own the shared state: ON_CREATE creates
 * the disposables and registers for events, and ON_DESTROY unregisters and disposes them, so loads
 * belong between those two events.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.RoomModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.RetryCountHolder;

import com.daltador.alive.rest.request.RequestParams;

import contract.ContributionPresenter;
import app.contract.UserRoomContributionItemView;

public class UserRoomContributionItemPresenter implements ContributionPresenter {

    private UserRoomContributionItemView view;
    private CompositeDisposable disposables;
    /**
     * This is the mode sent in every rank request until the first RetryCountHolder event arrives.
     */
    private int mode =2;
    private int type;
    private RoomModule roomModule;

    public UserRoomContributionItemPresenter(UserRoomContributionItemView view,RoomModule roomModule,int type){
        this.view=view;
        this.roomModule=roomModule;
        this.type=type;
        view.setPresenter(this);

    }

    @Override
    public void loadRankList() {
        // Party id and uid are read from roomModule on each call, so every load uses the module's
        // current values.
        RequestParams requestParams=new RequestBodyBuilder()
                .put("party_id",roomModule.getUser_party().getId())
                .put("uid",roomModule.getSelf().getUid())
                .put("mode",mode)
                .put("type",type)
                .build();

        // The request runs on the io scheduler and the reply arrives on the main thread, so
        // onRankLoaded can touch views. Loads need disposables, which is only set after ON_CREATE.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyRankList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRankListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveRankListModule liveRankListModule) {
                        view.onRankLoaded(liveRankListModule);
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
     * Runs on the main thread. The holder's retry count becomes the new mode, it is kept for later
     * loads, and the list is fetched again at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModeReceive(RetryCountHolder retryCountHolder){
        mode = retryCountHolder.getRetryCount();
        loadRankList();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        disposables=new CompositeDisposable();
        EventBus.getDefault().register(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        EventBus.getDefault().unregister(this);
        // Unlike clear, dispose leaves the composite unusable: any subscription added afterwards
        // is disposed at once, so a load started after ON_DESTROY is cancelled as soon as it
        // subscribes.
        disposables.dispose();


    }
}
