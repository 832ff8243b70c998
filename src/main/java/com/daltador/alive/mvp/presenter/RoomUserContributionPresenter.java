/*
 * Loads the rank tags for a party's contribution screen. loadRankTag posts the room's own uid and
 * the party id, both read from the RoomModule given at construction. The returned
 * LiveRankTagModule goes to a RoomUserContributionView on the main thread. The subscription is
 * kept in a CompositeDisposable that the ON_DESTROY callback clears. Errors and completion are
 * ignored.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveRankTagModule;
import com.daltador.alive.common.retrofit.module.RoomModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.RoomView;
import contract.RoomUserContributionView;

public class RoomUserContributionPresenter implements RoomView {

    /**
     * Fixed at construction; getRoomModule returns this same object, and loadRankTag reads its ids
     * afresh on each call.
     */
    private RoomModule roomModule;
    private CompositeDisposable disposables;
    private RoomUserContributionView view;

    /**
     * The view is wired to the presenter only after the composite and fields exist, so a call made
     * back from setPresenter finds them ready.
     */
    public RoomUserContributionPresenter(RoomModule roomModule, RoomUserContributionView view) {
        this.roomModule = roomModule;
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public RoomModule getRoomModule() {
        return roomModule;
    }

    @Override
    public void loadRankTag() {
        // Both ids come from the RoomModule, not from a user session, so getSelf() and
        // getUser_party() must both be non-null when this runs.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", roomModule.getSelf().getUid())
                .put("party_id", roomModule.getUser_party().getId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyRankTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRankTagModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveRankTagModule module) {
                        // No HttpStatusHelp check is made here, so failure responses reach
                        // showRankTag as well.
                        view.showRankTag(module);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    /**
     * Empty, because the composite is already created in the constructor.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }
}
