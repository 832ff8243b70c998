/*
 * Loads one rank list for a live stream over Retrofit, hands it to a ModuleSingleView and keeps
 * the last result for getRankModule. The constructor stores the query values and registers itself
 * with the view. The lifecycle callbacks create the CompositeDisposable on ON_CREATE and clear it
 * on ON_DESTROY. loadRankList runs the request on the io scheduler and delivers on the main
 * thread, so it has to run after ON_CREATE, because onSubscribe adds to that container.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.LiveRankView;
import app.contract.ModuleSingleView;

public class ContributionItemPresenter implements LiveRankView {

    private ModuleSingleView view;
    private int liveUid;
    private int type;
    private int rankMode;
    private String uid;
    /**
     * Created only in subscribe, so it is null until ON_CREATE has fired.
     */
    private CompositeDisposable disposables;
    /**
     * Holds the most recent list delivered by onNext, and is null until the first response
     * arrives.
     */
    private LiveRankListModule rankModule;

    public ContributionItemPresenter(ModuleSingleView view, int liveUid, String uid, int type, int rankMode) {
        this.view = view;
        this.liveUid = liveUid;
        this.uid = uid;
        this.type = type;
        this.rankMode = rankMode;
        this.view.setPresenter(this);
    }

    @Override
    public void loadRankList() {
        // The body carries live_uid, uid and type exactly as they were given to the constructor.
        RequestParams body = new RequestBodyBuilder().put("live_uid", liveUid).put("uid", uid).put("type", type).build();
        Observable<LiveRankListModule> single = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).rankList2(body);
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveRankListModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LiveRankListModule contributionList) {
                // Stored before the view is told, so a view that calls getRankModule from inside
                // showRankList already sees the new list.
                rankModule=contributionList;
                view.showRankList(contributionList);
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
        // clear disposes each pending request so no callback reaches the view after destruction,
        // and the container stays usable.
        disposables.clear();
    }

    @Override
    public LiveRankListModule getRankModule() {
        return rankModule;
    }

}
