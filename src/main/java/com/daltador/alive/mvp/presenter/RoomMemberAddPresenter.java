/*
 * Sends a party member-add request for the current user and the RoomInfo given at construction,
 * and hands that RoomInfo back to the view on request. A successful response posts the refreshed
 * gold and profile events and a code-15 RoomPkStateHolder with muted set, then tells the view the
 * request was submitted. ON_DESTROY cancels a request still pending.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.ChatRoomUserCollection;
import events.RoomPkStateHolder;
import events.TimestampFlagHolder;

import okhttp3.RequestBody;

import app.contract.RoomInfoView;
import contract.RoomMemberAddView;

public class RoomMemberAddPresenter implements RoomInfoView {
    private RoomMemberAddView view;
    private ProfileSource userSession;
    private RoomInfo roomInfo;
    private CompositeDisposable disposables;

    public RoomMemberAddPresenter(RoomMemberAddView view, ProfileSource userSession, RoomInfo roomInfo) {
        this.view = view;
        this.userSession = userSession;
        this.roomInfo = roomInfo;
        this.disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }




    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Only the tracked member-add request is cancelled; nothing is registered with EventBus
        // here, so there is nothing to unregister.
        disposables.clear();

    }

    @Override
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public void joinRoom() {
        // Only uid and party_id are sent; no room id is part of this request.
        RequestBody params = new RequestBodyBuilder().put("uid", userSession.getProfile().getUid())
                .put("party_id", roomInfo.getId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyMemberAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        // A failed status or a network error is dropped without telling the view.
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (module.getSelf() != null) {
                                // These reach any registered RoomMainPresenter through its
                                // updateGold and updateModule handlers, updating its wallet and
                                // profile copy.
                                EventBus.getDefault().post(new TimestampFlagHolder(module.getSelf().getGold()));
                                EventBus.getDefault().post(new ChatRoomUserCollection(module.getSelf()));
                            }
                            // Posted even when getSelf() is null, as is the onSubmitted call
                            // below.
                            RoomPkStateHolder events = new RoomPkStateHolder(15);
                            events.setMuted(true);
                            EventBus.getDefault().post(events);
                            view.onSubmitted();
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
