/*
 * Backs the noble center screen. loadUserSelf fetches the user's own record and, once that
 * succeeds, fetches the noble list and gives it to the view. The two requests run in sequence
 * because the second is only made inside the first one's success path, after the chat time has
 * been set from the user's gold. Both requests are tracked in one CompositeDisposable that
 * ON_DESTROY clears, and ON_DESTROY also unregisters from EventBus. Between ON_CREATE and
 * ON_DESTROY, each SelfListHolder event passes its user's noble to the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.SelfListHolder;

import okhttp3.RequestBody;

import app.contract.NobleCenterPresenterContract;
import contract.NobleCenterView;
import contract.INobleCenterPresenter;

public class NobleCenterPresenter implements NobleCenterPresenterContract, INobleCenterPresenter {
    private NobleCenterView view;
    private ProfileSource profile;
    private CompositeDisposable disposables;

    public NobleCenterPresenter(NobleCenterView view,
                                ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }
    /**
     * No thread mode is given, so EventBus uses POSTING and this runs on whichever thread posted
     * the holder; the view call must cope with that.
     */
    @Subscribe
    public void onUpdateNoble(SelfListHolder holder) {
        view.addNobleIfAbsent(holder.getSelf().getUser_noble());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration happens on ON_CREATE, so SelfListHolder events posted before then are not
        // received.
        EventBus.getDefault().register(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposing first stops both chained requests, so neither can reach the view after
        // destroy.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadUserSelf() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            // The gold value from the self record is stored as the chat time in
                            // the shared helper before the second request is made.
                            HPChatContextHelper.getInstance().setChatTime(userSelfModule.getSelf().getGold());

                            // A fresh body with the same uid; this local shadows the outer params.
                            RequestBody params = new RequestBodyBuilder()
                                    .put("uid", profile.getProfile().getUid())
                                    .build();
                            // This request runs on a new thread rather than the IO pool; only the
                            // view update comes back to the main thread.
                            RetrofitNetwork.retrofitAPI.create(API.NobleApi.class).getList(params).subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<NobleListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(NobleListModule data) {
                                            // A failed status, like an error below, leaves the
                                            // view without a noble list.
                                            if(HttpStatusHelp.isSuccess(data)) {
                                                view.onNobleListLoaded(data);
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
                    }

                    // If the self request fails, the noble list is never requested and the view
                    // hears nothing.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
