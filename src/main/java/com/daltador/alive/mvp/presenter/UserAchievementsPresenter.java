/*
 * Requests gift detail lists of a given type, sending the profile's uid with targetUid as to_uid,
 * and passes each reply to the view together with its type. Every subscription, including those
 * made through the nested GiftAchieveObserver, goes into one CompositeDisposable that ON_DESTROY
 * clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.LiveIntView;
import app.contract.ModuleView;
import com.daltador.alive.common.retrofit.module.UserGiftAchieveModule;

public class UserAchievementsPresenter implements LiveIntView {
    private ModuleView view;
    private CompositeDisposable disposables;
    private String targetUid;
    private ProfileSource profile;

    /**
     * Registers itself with the view at once; profile must have a profile with a uid before
     * loadGiftList runs.
     */
    public UserAchievementsPresenter(ModuleView view, ProfileSource profile, String targetUid){
        this.view = view;
        this.targetUid = targetUid;
        this.profile = profile;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * Package-private access so GiftAchieveObserver can put its subscriptions in the same
     * container that unsubscribe clears.
     */
    static CompositeDisposable disposablesOf(UserAchievementsPresenter presenter) {
        return presenter.disposables;
    }

    @Override
    public void loadGiftList(int type) {
        RequestParams requestParamsListAchieve = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("to_uid",targetUid)
                .put("type", type)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .giftDetailList(requestParamsListAchieve)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull UserGiftModule module) {
                        // Passes the requested type back with the module so the view knows which
                        // list the reply fills.
                        view.showGiftList(module, type);
                    }

                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onComplete() {}
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void  unsubscribe(){
        // clear disposes every subscription but leaves the container usable for later loads.
        disposables.clear();
    }

    /**
     * Adds its subscription to the owning presenter's container, so ON_DESTROY also cancels
     * requests observed through this class.
     */
    static class GiftAchieveObserver implements Observer<UserGiftAchieveModule> {
        final UserAchievementsPresenter presenter;

        GiftAchieveObserver(UserAchievementsPresenter uap) {
            this.presenter = uap;
        }

        @Override
        public void onSubscribe(Disposable d) {
            UserAchievementsPresenter.disposablesOf(this.presenter).add(d);
        }

        @Override
        public void onNext(@NonNull UserGiftAchieveModule userGiftAchieveModule) {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
