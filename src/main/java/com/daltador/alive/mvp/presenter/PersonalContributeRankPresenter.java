/*
 * Loads a credit ranking for one target user in one live room and passes the list to a
 * ContributeRankView. The target and live uids are fixed at construction, while the requesting uid
 * is read from IMHelp's login user at call time. The request runs on the io scheduler with results
 * on the main thread. Its subscription joins a CompositeDisposable that the ON_DESTROY hook
 * clears, so a response arriving after destroy is dropped.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveCreditModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import contract.ContributeRankView;
import contract.ContributeRankPresenter;

public class PersonalContributeRankPresenter implements ContributeRankPresenter {
    private ContributeRankView view;
    private CompositeDisposable disposables;
    /**
     * Fixed for the presenter's life, so every loadCreditRanking call sends the same to_uid and
     * live_uid.
     */
    private int toUid;
    private int liveUid;

    public PersonalContributeRankPresenter(ContributeRankView view, int toUid, int liveUid) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.toUid = toUid;
        this.liveUid = liveUid;
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadCreditRanking() {
        // The caller uid is read from IMHelp on each call rather than from the constructor, so it
        // follows whichever login user is current.
        RequestParams params = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", toUid).put("live_uid", liveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).getCreditRanking(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveCreditModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LiveCreditModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    view.showRankList(module.getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only reach the verbose log, and the view is not called.
                LogUtils.verbose("PersonalContributeRankPresenter", e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
