package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.NoticeEditContract;
import app.contract.RoomNoticeEditView;

/**
 * Saves a party room's notice (bulletin); the view gets the room as the server has it after the
 * change.
 */
public class RoomNoticeEditPresenter implements NoticeEditContract {
    private final RoomNoticeEditView view;
    private final ProfileSource profile;
    private final int partyId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RoomNoticeEditPresenter(RoomNoticeEditView view, ProfileSource profile, int partyId) {
        this.view = view;
        this.profile = profile;
        this.partyId = partyId;
        view.setPresenter(this);
    }

    @Override
    public void setNotice(String notice) {
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyEdit(new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("id", partyId)
                        .put("bulletin", notice)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, throwable -> { }, () -> { }, disposables::add);
    }

    private void onSaved(RoomInfoModule module) {
        if (HttpStatusHelp.isSuccess(module))
            view.showRoomInfo(module.getInfo());
    }

    @Override
    public void saveNotice(String notice) {
        setNotice(notice);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
