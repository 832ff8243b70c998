/*
 * Manages the seat list of a party voice room identified by liveUid. It loads the occupants,
 * removes a user from a seat and caches the user's own grade. The constructor binds the presenter
 * to its view, and lifecycle events register and unregister it on the event bus. Each request runs
 * on the io scheduler and reports on the main thread. Every subscription joins one
 * CompositeDisposable that ON_DESTROY clears. A SessionEmptyHolder event or a successful removal
 * triggers a fresh load, so the view always redraws from the server's list.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.PartyUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.CurrentSession;

import app.contract.PairCallback;
import app.contract.PartyUserListCallback;

import events.SessionEmptyHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

public class AudioChatListPresenter implements PairCallback {

    /**
     * Holds every pending request; cleared on ON_DESTROY so no callback reaches the view
     * afterwards.
     */
    private CompositeDisposable disposables;
    /**
     * Sent as live_uid in both the list and removal requests, tying them to one room.
     */
    private int liveUid;
    private PartyUserListCallback view;

    /**
     * The view receives the presenter at construction, so it can call back before any lifecycle
     * event. Event-bus registration waits until ON_CREATE.
     */
    public AudioChatListPresenter(PartyUserListCallback view, int liveUid) {
        this.view = view;
        this.liveUid = liveUid;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Pairs with the registration in subscribe; the bus keeps a registered subscriber until it
        // is unregistered.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReceive(SessionEmptyHolder refresh) {
        loadPartyUsers();
    }

    /**
     * 加载语音房麦位用户
     */
    @Override
    public void loadPartyUsers() {
        // Identifies the caller by the logged-in IM user, not the session profile id used by
        // loadUserSelf.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("live_uid", liveUid)
                .build();
        // Network work runs on the io scheduler and the result arrives on the main thread, where
        // view.showPartyUsers is called.
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .partyUserList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PartyUserListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PartyUserListModule partyUserListModule) {
                        // An unsuccessful response leaves the view unchanged, so it keeps showing
                        // the previous list.
                        if (HttpStatusHelp.isSuccess(partyUserListModule)) {
                            view.showPartyUsers(partyUserListModule);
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

    /**
     * 加载用户自己的资料
     */
    @Override
    public void loadUserSelf() {
        // The uid comes from the current session profile rather than the IM login used by the room
        // requests.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUserId())
                .build();
        Observable<UserSelfModule> observable = RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(body);
        // HttpRepo.request receives addDisposable, so the subscription joins the shared container,
        // and saveUserGrade as the handler for the result.
        HttpRepo.request(observable, this::addDisposable,
                AudioChatListPresenter::saveUserGrade);
    }

    /**
     * Writes the grade level under selfLevelKey only on success; any earlier stored value stays
     * otherwise.
     */
    private static void saveUserGrade(UserSelfModule userSelfModule) {
        if (HttpStatusHelp.isSuccess(userSelfModule)) {
            GlobalData.getInstance().putInt(GlobalDef.selfLevelKey, userSelfModule.getSelf().getGrade().getLv());
        }
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 将用户踢下麦位
     */
    @Override
    public void takeUserOffMic(int uid, int seat) {
        // The body names the acting user, the target to_uid, the room and the seat position.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", uid)
                .put("live_uid", liveUid)
                .put("position", seat)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .partyUserOff(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // On success the list is fetched again rather than edited locally, so the
                        // view matches the server. On failure the server's message is shown in a
                        // short toast.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            loadPartyUsers();
                        } else {
                            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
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
