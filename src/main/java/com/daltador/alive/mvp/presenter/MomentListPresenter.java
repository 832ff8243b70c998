/*
 * Loads the moment tag list for the current user and passes it to the view. A failure status or a
 * network error goes to the view's onError instead. The request is sent on the io scheduler and
 * the result arrives on the main thread. Its subscription is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.MomentTagListModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.ClearView;
import app.contract.MomentListView;

public class MomentListPresenter implements ClearView {
    private ProfileSource userSession;
    private CompositeDisposable disposables;
    /**
     * Receives the tag list or the error. The constructor registers this presenter with it through
     * setPresenter.
     */
    private MomentListView view;

    public MomentListPresenter(ProfileSource userSession, MomentListView view) {
        this.userSession = userSession;
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void loadData() {
        // A null session given to the constructor is replaced by the global session on the first
        // call that finds one.
        if(userSession == null){
            userSession = CurrentSession.getCurrentSessionHolder();
        }
        if(userSession == null){
            // Without any session no request is sent, and the view gets neither a list nor an
            // error.
            return;
        }

        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.MomentApi.class)
                .tag(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentTagListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MomentTagListModule momentTagListModule) {
                        // A non-success status and a network error both lead to view.onError.
                        // showMoments is called only with a successful list.
                        if(HttpStatusHelp.isSuccess(momentTagListModule)) {
                            view.showMoments(momentTagListModule.getList());
                        }else{
                            view.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Nothing is set up on ON_CREATE. Requests start only when loadData is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels a tag request that is still pending, so no view callback runs after ON_DESTROY.
        disposables.clear();
    }
}
