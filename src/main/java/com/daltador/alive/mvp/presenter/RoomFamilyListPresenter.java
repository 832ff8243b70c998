/*
 * Fetches the room tag list for the current user and hands it to the view. loadRoomTags posts the
 * user id to the party tag endpoint on an IO thread and calls onTagsLoaded or onError on the main
 * thread. Nothing loads until loadRoomTags is called, because subscribe does nothing. The
 * subscription is kept in disposables, and clearing them on ON_DESTROY keeps a late response from
 * reaching the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.RoomFamilyListPresenterContract;
import app.contract.RoomFamilyListView;

public class RoomFamilyListPresenter implements RoomFamilyListPresenterContract {
    private CompositeDisposable disposables;
    private RoomFamilyListView view;
    private ProfileSource userProfile;

    public RoomFamilyListPresenter(ProfileSource userProfile,
                                   RoomFamilyListView view) {
        this.userProfile = userProfile;
        this.disposables = new CompositeDisposable();
        this.view = view;
        // Hands this presenter to the view, which is expected to call loadRoomTags.
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    public void loadRoomTags() {
        RequestParams params = new RequestBodyBuilder().put("uid",
                userProfile.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.PartyApi.class).getTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomTagModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Held so that ON_DESTROY can cancel a request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomTagModule module) {
                        view.onTagsLoaded(module);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told only that loading failed; the throwable is not passed
                        // on, and no retry is made here.
                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
