/*
 * Presenter for a single room (party) that sends follow, unfollow, member-removal and info
 * requests through the shared Retrofit UserApi and reports results back to a RoomModuleCallback
 * view. Each request body carries the current profile uid and the room id fixed at construction.
 * Requests run on the io scheduler and their results arrive on the Android main thread. Every
 * subscription goes into one CompositeDisposable that the ON_DESTROY handler clears, cancelling
 * any request still in flight. Successful follow changes and member removal are also posted on the
 * default EventBus, and a successful info load caches the RoomInfo for getRoomInfo.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.RoomInfoCallback;
import app.contract.RoomModuleCallback;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.profile.ProfileSource;

import events.RoomPkStateHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RoomInfoPresenter implements RoomInfoCallback {

    private RoomModuleCallback view;
    private ProfileSource account;
    /**
     * Collects every request subscription; it is cleared rather than disposed on destroy, so later
     * adds still work.
     */
    private CompositeDisposable disposables;
    /**
     * Null until loadRoomInfo gets a successful response, then replaced on each later success.
     */
    private RoomInfo roomInfo;
    /**
     * Room id sent as party_id by the follow and member calls and as id by loadRoomInfo.
     */
    private int partyId;

    public RoomInfoPresenter(
                             RoomModuleCallback view,
                             ProfileSource account,
                             int id) {
        this.view = view;
        this.partyId = id;
        this.account = account;
        this.disposables = new CompositeDisposable();
        // Hands this presenter to the view during construction, before any lifecycle event has
        // fired.
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels pending requests so their onNext cannot reach a view that is being destroyed.
        disposables.clear();
    }

    @Override
    public void followRoom() {
        // The uid is read from the account on each call, so the profile current at call time is
        // sent.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUid())
                .put("party_id", partyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyFollowAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule streamModule) {
                        // Only a successful status posts the event and notifies the view.
                        // Followers learn of the change through EventBus before the view is told.
                        if (HttpStatusHelp.isSuccess(streamModule)) {
                            EventBus.getDefault().post(new RoomPkStateHolder(7, true));
                            view.onRoomFollowed();
                        }
                    }

                    // A network or parsing failure ends here without notifying the view or posting
                    // an event.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void unfollowRoom() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUid())
                .put("party_id", partyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyFollowDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule streamModule) {
                        if (HttpStatusHelp.isSuccess(streamModule)) {
                            // Same code 7 as followRoom, differing only in the boolean false.
                            EventBus.getDefault().post(new RoomPkStateHolder(7, false));
                            view.onRoomUnfollowed();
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
    public void removeMember() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUid())
                .put("party_id", partyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyMemberDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule streamModule) {
                        if (HttpStatusHelp.isSuccess(streamModule)) {
                            // Posted with code 15 and muted set to false before the view hears of
                            // the removal; a non-success status does neither.
                            RoomPkStateHolder stateHolder = new RoomPkStateHolder(15);
                            stateHolder.setMuted(false);
                            EventBus.getDefault().post(stateHolder);
                            view.onMemberRemoved();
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
    public void loadRoomInfo() {
        // Unlike the other calls, the room id goes under the key id rather than party_id.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUid())
                .put("id", partyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule roomInfoModule) {
                        if (HttpStatusHelp.isSuccess(roomInfoModule)) {
                            // Cached before the view callback, so a view reading getRoomInfo
                            // inside onRoomInfoLoaded already sees the new value.
                            setRoomInfo(roomInfoModule.getInfo());
                            view.onRoomInfoLoaded(roomInfoModule);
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
    public RoomInfo getRoomInfo() {
        // Null before the first successful load.
        return roomInfo;
    }

    private void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public ProfileSource getAccount() {
        return account;
    }

}
