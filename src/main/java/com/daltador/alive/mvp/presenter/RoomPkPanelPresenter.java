package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.LiveMikeView;
import app.contract.SimpleActionView;

/**
 * PK panel of a party room: knows the room and leaves the running PK for a seat when asked; the
 * panel acts once the server has taken the exit.
 */
public class RoomPkPanelPresenter implements LiveMikeView {
    private final SimpleActionView view;
    private final ProfileSource profile;
    private final RoomModule room;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RoomPkPanelPresenter(SimpleActionView view, ProfileSource profile, RoomModule room) {
        this.view = view;
        this.profile = profile;
        this.room = room;
        view.setPresenter(this);
    }

    @Override
    public RoomModule getRoomModule() {
        return room;
    }

    /**
     * The PK of the room changed; the room keeps the new state.
     */
    @Override
    public void onMikeUpdated(int seat, LiveMikeInfo pk) {
        room.setUser_party_pk(pk);
    }

    /**
     * Leaves the PK shown at the seat.
     */
    @Override
    public void quitPk(int seat, LiveMikeInfo pk) {
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomPkEnd(new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("party_id", room.getUser_party().getId())
                        .put("pk_id", pk == null ? 0 : pk.getId())
                        .put("seat", seat)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onExited, throwable -> { }, () -> { }, disposables::add);
    }

    private void onExited(EmptyModule module) {
        if (HttpStatusHelp.isSuccess(module))
            view.performAction();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
