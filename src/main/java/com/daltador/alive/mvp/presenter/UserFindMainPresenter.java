/*
 * Loads the profile user's own record when start is called and hands it to the view, reporting a
 * failed reply and a network error through the same view.onError. It also forwards each
 * TextBundleHolder event's text and bundle to view.changePanel. EventBus registration happens on
 * ON_CREATE and is undone on ON_DESTROY, which also cancels an outstanding request.
 */
package com.daltador.alive.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.TextBundleHolder;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.BundleCallback;
import app.contract.ClickCallback;

public class UserFindMainPresenter implements ClickCallback {

    private BundleCallback view;
    private CompositeDisposable disposables;
    private ProfileSource profile;
    /**
     * Registers itself with the view right away; events arrive only after ON_CREATE.
     */
    public UserFindMainPresenter(BundleCallback view, ProfileSource profile){
        this.view = view;
        this.profile = profile;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }
    @Override
    public void start() {

        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", this.profile.getProfile().getUid())
                .build();


        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Held so that ON_DESTROY can cancel the request if it has not finished
                        // yet.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull UserSelfModule module) {
                        // An unsuccessful server reply leads to the same view.onError as a
                        // transport failure, so the view has a single failure path.
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.showUserInfo(module);
                        }
                        else
                            view.onError();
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

    //event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePanel(TextBundleHolder event) {

        // ThreadMode.MAIN delivers this on the main thread, so the view may change its panel
        // directly.
        view.changePanel(event.getText(), event.getBundle());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void  unsubscribe(){
        // Unregisters before clearing, so no late event reaches a destroyed view.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }
}
