/*
 * Handles room-list responses for a lifecycle-bound screen and forwards them to an ExtraView. A
 * first or refreshed room list triggers a second request for the user's family list, and both
 * results reach the view together; later pages reach it without family data. Both inner observers
 * keep their subscriptions in the presenter's shared CompositeDisposable.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomFamilyModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.presenter.LifecycleView;
import app.contract.ExtraView;

/**
 * Lifecycle-bound presenter for room lists. ON_CREATE marks the presenter active; ON_DESTROY cancels every
 * request added to disposables.
 */
public class HomeRoomItemPresenter implements LifecycleView {

    /**
     * Supplies the uid for the family-list request.
     */
    private ProfileSource profile;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * False until ON_CREATE; unsubscribe leaves it true.
     */
    private boolean active;
    // Never assigned, so it is always null here
    private ExtraView view;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        active = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    /**
     * An inner class, so besides holding presenter explicitly it reads the outer view, active flag
     * and disposables directly.
     */
    private class RoomListObserver implements Observer<RoomListModule> {

        final HomeRoomItemPresenter presenter;
        final LoadType loadType;

        RoomListObserver(HomeRoomItemPresenter presenter, LoadType loadType) {
            this.presenter = presenter;
            this.loadType = loadType;
        }

        @Override
        public void onError(Throwable e) {
            view.onRoomLoadError();
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onNext(RoomListModule roomListModule) {
            // A room list arriving before ON_CREATE is reported as a load error instead of being
            // shown.
            if (!active) {
                view.onRoomLoadError();
                return;
            }
            // Only a first load or a refresh also fetches the family list, keyed by the profile's
            // uid.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                RequestBody requestParams = new RequestBodyBuilder()
                        .put("uid", presenter.profile.getProfile().getUid())
                        .build();
                RetrofitNetwork.retrofitAPI.create(API.PartyApi.class)
                        .getFamilyList(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> view.endRefresh())
                        .subscribe(new Observer<RoomFamilyModule>() {
                            @Override
                            public void onError(Throwable e) {
                                presenter.view.onRoomLoadError();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(RoomFamilyModule familyModule) {
                                view.onRoomListLoaded(roomListModule, familyModule, loadType);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // Later pages pass null for the family module, so the view must accept null there.
                view.onRoomListLoaded(roomListModule, null, loadType);
            }
        }

        @Override
        public void onComplete() {

        }


    }

    /**
     * Static, so it reaches view and disposables only through the presenter it was given. Its
     * errors are ignored.
     */
    static private class RoomFamilyObserver implements Observer<RoomFamilyModule> {

        final HomeRoomItemPresenter presenter;

        RoomFamilyObserver(HomeRoomItemPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.disposables.add(d);
        }

        @Override
        public void onNext(RoomFamilyModule roomFamilyModule) {
            presenter.view.onFamilyListLoaded(roomFamilyModule);
        }

        @Override
        public void onComplete() {

        }
    }
}
