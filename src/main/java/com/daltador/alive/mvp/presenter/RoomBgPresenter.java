/*
 * Shows a party room's background setup and lets the user apply or buy a background. loadBgList
 * fetches from PartyApi.getBg with uid and party_id and hands the module to the view. Apply and
 * buy post uid, party_id and bg_id to UserApi. A successful purchase posts the returned user
 * record on the EventBus, updates HPChatContextHelper and then calls loadBgList, so the view
 * redraws from server data rather than from local edits. Each request answers on the main thread,
 * and its Disposable joins one CompositeDisposable cleared at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.adapters.AdapterRoomBg;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.ChatRoomUserCollection;

import okhttp3.RequestBody;

import app.contract.RoomBgView;
import app.contract.RoomBackgroundView;

public class RoomBgPresenter implements RoomBackgroundView {
    private RoomBgView view;
    private ProfileSource userSession;
    private int partyId;
    /**
     * Shared by all three requests, including the reload started after a purchase, so one clear at
     * destroy cancels any of them.
     */
    private CompositeDisposable disposables;

    public RoomBgPresenter(RoomBgView view, ProfileSource userSession, int partyId) {
        this.view = view;
        this.userSession = userSession;
        this.partyId = partyId;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void useBackground(int bgId, AdapterRoomBg.ActionCallback action) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("party_id", partyId)
                .put("bg_id", bgId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyBgUse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (action != null){
                                action.onSuccess();
                            }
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

    @Override
    public void buyBackground(int bgId, AdapterRoomBg.ActionCallback callback) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("party_id", partyId)
                .put("bg_id", bgId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyBgBuy(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            EventBus.getDefault().post(new ChatRoomUserCollection(module.getSelf()));
                            HPChatContextHelper.getInstance().setTimestamp(module.getSelf().getGold());
                            // The new state reaches the view through this reload. Its request
                            // joins the same disposables, so destroy cancels it as well.
                            loadBgList();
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

    @Override
    public void loadBgList() {
        // No tag or page is sent, so the reply depends only on the user and the party.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("party_id", partyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.PartyApi.class)
                .getBg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomBgModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomBgModule module) {
                        // The module is passed on without a status check.
                        view.showBg(module);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getId() {
        return partyId;
    }
}
