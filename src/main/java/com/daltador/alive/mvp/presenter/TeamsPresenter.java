/*
 * Loads the signed-in user's team list in one request and passes the response to TeamsView
 * together with the caller's load type. The uid comes from the ProfileSource given at
 * construction. Requests are held in a CompositeDisposable that the ON_CREATE callback creates and
 * the ON_DESTROY callback clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TeamListModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.TeamsPresenterContract;
import app.contract.TeamsView;

public class TeamsPresenter implements TeamsPresenterContract {

    private TeamsView view;

    /**
     * Null until subscribe runs, so loadTeams must not be called before ON_CREATE.
     */
    private CompositeDisposable disposables;

    private ProfileSource userAccount;

    public TeamsPresenter(TeamsView view, ProfileSource userAccount) {
        this.view = view;
        this.userAccount = userAccount;
        view.setPresenter(this);
    }

    @Override
    public void loadTeams(LoadType loadType) {
        // There is no paging: loadType never changes the request and is only echoed to the view.
        RequestBody params = new RequestBodyBuilder().put("uid", userAccount.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .teamList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamListModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeamListModule teamListModel) {
                        // Passed on without a success check, so the view sees failed statuses too;
                        // a transport error reaches no callback.
                        view.onTeamsLoaded(teamListModel, loadType);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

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
