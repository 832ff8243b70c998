/*
 * Loads the guardToList result for the current session's user and hands it to the view. The
 * constructor creates the disposable set and then links presenter and view. loadData posts only
 * the session uid, and ON_DESTROY clears the set to cancel pending requests. A response is shown
 * only when HttpStatusHelp reports success; failed statuses and errors leave the view untouched.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.GuardianToMePresenterContract;
import app.contract.GuardianView;

public class GuardianToMePresenter implements GuardianToMePresenterContract {

    private GuardianView view;

    /**
     * Created in the constructor, so it is ready before any lifecycle event.
     */
    private CompositeDisposable disposables;

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels requests still in flight. clear, unlike dispose, lets later loads be tracked
        // again.
        disposables.clear();
    }

    public GuardianToMePresenter(GuardianView view) {
        this.view = view;
        // The set is created before setPresenter, so the view can call loadData from inside
        // setPresenter.
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void loadData() {
        // The uid is read from the current session on each call, so the next load picks up a
        // changed session.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();

        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the view is updated.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).guardToList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuardianListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GuardianListModule base) {
                        if (HttpStatusHelp.isSuccess(base)) {
                            GuardianListModule guardianListModule = base;
                            view.showGuardToList(guardianListModule);
                        }
                    }

                    // Errors end the request without any callback to the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
