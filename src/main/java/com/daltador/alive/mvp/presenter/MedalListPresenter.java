/*
 * Loads the medal list of the user held by a ProfileSource and passes it to the view. The
 * CompositeDisposable is created at ON_CREATE, not in the constructor, so loadMedals and
 * unsubscribe depend on that event having run first. loadMedals posts the profile's uid and shows
 * the list only when the reply passes HttpStatusHelp.isSuccess. ON_DESTROY clears the
 * subscriptions.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.MedalListModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.VoidCallback;
import app.contract.MedalListCallback;

public class MedalListPresenter implements VoidCallback {
    private MedalListCallback view;
    private CompositeDisposable disposables ;
    private ProfileSource profile ;

    public MedalListPresenter(MedalListCallback view,ProfileSource holder) {
        this.view = view ;
        // Only the holder is stored. The uid is read from it on each load, so a change to the
        // profile shows up in the next request.
        this.profile = holder ;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // A new container is created at every ON_CREATE, replacing any earlier one.
        disposables = new CompositeDisposable() ;
    }

    @Override
    public void loadMedals() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid",profile.getProfile().getUid())
                .build() ;

        Observable<MedalListModule> observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).medalList(params) ;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<MedalListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets ON_DESTROY stop a pending load before it
                        // reaches the view.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MedalListModule medalListModule) {
                        // An unsuccessful reply changes nothing on screen.
                        if (HttpStatusHelp.isSuccess(medalListModule)) {
                            view.showMedalList(medalListModule);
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

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
