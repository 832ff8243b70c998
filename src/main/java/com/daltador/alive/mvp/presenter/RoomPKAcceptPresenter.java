package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.ChatRoomDataView;
import app.contract.RefreshCallback;

/**
 * A PK invitation another party room sent to this one: the room can take it up or turn it down.
 * The view hears when the answer has gone through, or why it failed.
 */
public class RoomPKAcceptPresenter implements ChatRoomDataView {
    private final RefreshCallback view;
    private final ProfileSource profile;
    private final ChatRoomData invitation;
    /** How the room handles PK invitations (its party PK invite setting). */
    private final int inviteSetting;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RoomPKAcceptPresenter(RefreshCallback view, ProfileSource profile, ChatRoomData invitation, int inviteSetting) {
        this.view = view;
        this.profile = profile;
        this.invitation = invitation;
        this.inviteSetting = inviteSetting;
        view.setPresenter(this);
    }

    @Override
    public ChatRoomData getData() {
        return invitation;
    }

    /** Takes the invitation up. */
    @Override
    public void showData() {
        answer(true);
    }

    /** Turns the invitation down. */
    @Override
    public void hideData() {
        answer(false);
    }

    /** Shows the invitation afresh. */
    @Override
    public void refreshData() {
        view.onRefresh();
    }

    private void answer(boolean agree) {
        API.UserApi api = RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        RequestBodyBuilder body = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("party_id", invitation.getParty_id())
                .put("invite_setting", inviteSetting);
        (agree ? api.roomPkInviteAgree(body.build()) : api.roomPkInviteReject(body.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAnswered, throwable -> view.onRefreshError(throwable.getMessage()),
                        () -> { }, disposables::add);
    }

    private void onAnswered(EmptyModule module) {
        if (HttpStatusHelp.isSuccess(module))
            view.onRefreshEnd();
        else
            view.onRefreshError(module.getMsg());
    }

    @Override
    public void start() {
        refreshData();
    }

    @Override
    public void accept() {
        showData();
    }

    @Override
    public void refuse() {
        hideData();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
