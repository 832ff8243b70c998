/*
 * Loads the current info of one room for the room-edit main screen and reports it, or a failure,
 * to a ModuleErrorView. The room id and user are fixed at construction. loadData posts them, keeps
 * the subscription in a CompositeDisposable that is cleared on ON_DESTROY, and on a successful
 * response stores the module and passes it to the view. getDisposables and getView are
 * package-private so that observers in this package, such as the update observer, can register
 * their subscriptions and reach the same view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.ExecuteView;
import app.contract.ModuleErrorView;

public class RoomEditMainPresenter implements ExecuteView {

    private ModuleErrorView view;
    private CompositeDisposable disposables;
    private ProfileSource user;
    private int id;
    private RoomInfoModule info;

    public RoomEditMainPresenter(ModuleErrorView view, ProfileSource user, int id) {
        this.view = view;
        this.user = user;
        this.id = id;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    CompositeDisposable getDisposables() {
        return disposables;
    }

    ModuleErrorView getView() {
        return view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadData() {

        // The request identifies the room by the constructor's id and the caller by the profile
        // uid.
        RequestBody params = new RequestBodyBuilder()
                .put("id", id)
                .put("uid", user.getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets unsubscribe cancel a load that is still pending
                        // when the screen is destroyed.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule roomInfoModule) {
                        // A response that HttpStatusHelp rejects and a transport error both end in
                        // view.onError, so the view gets the same failure callback in either case.
                        if (HttpStatusHelp.isSuccess(roomInfoModule)) {
                            RoomEditMainPresenter.this.info = roomInfoModule;
                            RoomEditMainPresenter.this.view
                                    .showRoomInfo(roomInfoModule);
                        } else {
                            RoomEditMainPresenter.this.view.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RoomEditMainPresenter.this.view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
