/*
 * Reads and changes three gift-notification settings of the profile user through the Retrofit user
 * API. start fetches the user's own record and shows it only when HttpStatusHelp reports success.
 * setOption sends a single flag change and, on a successful reply, posts a SelectionHolder on the
 * EventBus, so listeners update only after the server has accepted the change. On both paths, an
 * error or a non-success reply reaches neither the view nor the bus. Unlike the other presenters
 * here, the disposable container is created in the constructor, so setOption works before
 * ON_CREATE.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.SelectionHolder;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.GiftNotificationContractPresenter;
import app.contract.UserSelfView;

public class GiftNotificationPresenter implements GiftNotificationContractPresenter {
    private CompositeDisposable disposables;
    private ProfileSource profile;
    private UserSelfView view;

    public GiftNotificationPresenter(UserSelfView view, ProfileSource profile){
        this.profile = profile;
        this.view = view;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }


    @Override
    public void setOption(final int type,final boolean value) {
        RequestBodyBuilder builder = (type == 1) ? (
                new RequestBodyBuilder()
                        .put("uid",profile.getProfile().getUid())
                        .put("is_gift_shock",value))
                        :(type == 2 ?
                new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("is_gift_sound",value)
                        :
                new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("is_gift_live_msg", value));
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSettingEdit(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The event carries the same type and value that were sent. A rejected
                        // change posts nothing, so listeners keep the old value.
                        if(HttpStatusHelp.isSuccess(module)){
                            EventBus.getDefault().post(new SelectionHolder(type, value));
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

    @Override
    public void start() {
        RequestParams builder = new RequestBodyBuilder()
                .put("uid",profile.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    // This subscription is not added to disposables, so unsubscribe does not
                    // dispose it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSelfModule value) {
                        // A reply that is not a success is not shown, and the view keeps whatever
                        // it had.
                        if(HttpStatusHelp.isSuccess(value)){
                            view.showUserSelf(value);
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

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        // Disposes setOption requests that are still running. The container stays usable
        // afterwards.
        disposables.clear();
    }
}
