/*
 * Loads the members of one party for a user-list view, either alone or together with the viewer's
 * own record. Requests run on the io scheduler and report on the main thread. Every subscription,
 * inner ones included, goes into a CompositeDisposable created in the constructor and cleared at
 * ON_DESTROY. On either path, a failed status or a transport error ends in view.onError(), while
 * success calls showUserList or showSelfAndUserList.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.LiveOpsView;
import app.contract.LiveUserView;

public class RoomUserListItemPresenter implements LiveOpsView {
    private LiveUserView view;
    private CompositeDisposable disposables;
    /**
     * Party id sent as party_id in every list request; set once in the constructor.
     */
    private int partyId;
    private ProfileSource profileHolder;

    /**
     * Unlike RoomUserInfoPresenter, the subscription set exists from construction, so requests
     * work before ON_CREATE.
     */
    public RoomUserListItemPresenter(LiveUserView view, ProfileSource profileHolder, int partyId) {
        this.view = view;
        this.profileHolder = profileHolder;
        this.partyId = partyId;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    /**
     * Does nothing, because the constructor has already created disposables.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear() cancels in-flight requests, including the second stage of loadUserListWithSelf,
        // and leaves the set usable.
        disposables.clear();
    }

    @Override
    public void loadUserList() {
        // The viewer's uid and the party id are all the list request carries.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .put("party_id", partyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyUserList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveUserListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveUserListModule liveUserListModule) {
                        // A response that arrives but reports failure is handled the same way as a
                        // transport error.
                        if (HttpStatusHelp.isSuccess(liveUserListModule)) {
                            view.showUserList(liveUserListModule);
                        } else {
                            view.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError() receives no detail, so the view cannot tell a failure status
                        // from a network error.
                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadUserListWithSelf() {
        // Runs two requests one after the other: the viewer's record first, then the party list,
        // so the view can show both in one call.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // The party list is requested only after the self record succeeds; the
                        // inner observer captures userSelfModule so both results reach the view
                        // together.
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            RequestParams partyParams = new RequestBodyBuilder()
                                    .put("uid", profileHolder.getProfile().getUid())
                                    .put("party_id", partyId)
                                    .build();
                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyUserList(partyParams)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<LiveUserListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(LiveUserListModule liveUserListModule) {
                                            if (HttpStatusHelp.isSuccess(liveUserListModule)) {
                                                view.showSelfAndUserList(userSelfModule, liveUserListModule);
                                            } else {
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
                        } else {
                            // A failed self lookup ends here without requesting the list.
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
}
