/*
 * Loads the user data returned by userSelf for the profile's uid, and reloads the view whenever
 * another screen reports a change. hideContent posts the uid and forwards the UserSelfModule to
 * view.onModuleFetched on the main thread. Between ON_CREATE and ON_DESTROY the presenter is
 * registered on the default EventBus, and every EmptyModuleHolder posted there triggers
 * view.onDataReset. PersonalProfileOtherPresent posts one after a follow succeeds. subscribe must
 * run before hideContent because the request's Disposable is added to the container that subscribe
 * creates.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import wrapper.EmptyModuleHolder;

import app.profile.view.DataResetView;
import app.profile.view.EmptyView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

public class PersonalProfilePresenter implements EmptyView {
    private DataResetView view;
    private ProfileSource profile;

    public PersonalProfilePresenter(DataResetView view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        view.setPresenter(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, so the view
     * can be touched here. The holder's contents are not read; only its arrival matters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasEdit(EmptyModuleHolder holder) {
        view.onDataReset();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideContent() {
        // The body carries only the profile's uid.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getId2())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the Disposable lets unsubscribe cancel a request that is still
                        // running when the owner is destroyed.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule result) {
                        // The result is forwarded without an HttpStatusHelp check, so the view
                        // receives failed statuses as well.
                        view.onModuleFetched(result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private CompositeDisposable disposables;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // The container is rebuilt on each ON_CREATE, before the presenter registers for events.
        disposables = new CompositeDisposable();

        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();

        // Pairs with EventBus.getDefault().register(this) in subscribe. Without it, this presenter would keep receiving
        // EmptyModuleHolder after destroy.
        EventBus.getDefault().unregister(this);
    }
}
