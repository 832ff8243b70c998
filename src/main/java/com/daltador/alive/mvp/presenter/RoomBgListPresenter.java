/*
 * Loads the backgrounds under one tag for a party room and lets the user apply or buy one,
 * reporting each success by the list position the caller gave. The list comes from PartyApi with
 * uid, party_id and tag_id. Apply and buy go through UserApi with uid, party_id and bg_id. All
 * three requests answer on the main thread and join one CompositeDisposable that is cleared at
 * ON_DESTROY. A successful purchase also posts the user's returned record on the default EventBus
 * before the view is told.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomBgListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.ChatRoomUserCollection;

import okhttp3.RequestBody;

import app.contract.LiveSeatView;
import app.contract.RoomBgListView;

public class RoomBgListPresenter implements LiveSeatView {
    private RoomBgListView view;
    private ProfileSource userSession;
    private int partyId;
    /**
     * Filters which backgrounds the list returns. It is fixed for the presenter's life, so listing
     * another tag takes a new presenter.
     */
    private int tagId;
    /**
     * Collects every request's Disposable so the ON_DESTROY clear cancels whatever is still
     * running.
     */
    private CompositeDisposable disposables;

    public RoomBgListPresenter(RoomBgListView view, ProfileSource userSession, int partyId, int tagId) {
        this.view = view;
        this.userSession = userSession;
        this.partyId = partyId;
        this.tagId = tagId;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        disposables.clear();
    }

    @Override
    public void load(LoadType type) {
        // No page index is sent, so every load type asks for the same list. type is only passed
        // back to the view.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("party_id", partyId)
                .put("tag_id", tagId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.PartyApi.class)
                .getBgList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomBgListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomBgListModule module) {
                        // Whatever module arrives is shown without a status check, with type
                        // unchanged so the view knows which load it answers.
                        view.showBgList(module, type);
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
    public void useBackground(int bgId, int position) {
        // Same fields as buyBackground. The two differ only in endpoint and in what a success
        // returns.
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
                        // position is only echoed back, so the view decides what it refers to. A
                        // refused apply leaves the view untouched.
                        if (HttpStatusHelp.isSuccess(module)){
                            view.onBgUsed(position);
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
    public void buyBackground(int bgId, int position) {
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
                        // A success reply carries the user's updated record. That record goes out
                        // as a ChatRoomUserCollection event on the default EventBus, and its gold
                        // value is passed to setTimestamp on the shared HPChatContextHelper.
                        if (HttpStatusHelp.isSuccess(module)){
                            EventBus.getDefault().post(new ChatRoomUserCollection(module.getSelf()));
                            HPChatContextHelper.getInstance().setTimestamp(module.getSelf().getGold());
                            // Reached only on a success status, after the event post and the
                            // helper update.
                            view.onBgBought(position);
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
