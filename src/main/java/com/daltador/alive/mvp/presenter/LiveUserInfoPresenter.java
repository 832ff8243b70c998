/*
 * Backs the user-info panel of a live or video-chat room: it holds the signed-in user (from the
 * profile source), the target user and the room's live uid, and turns panel actions into server
 * requests. Each action builds a form body from those ids, calls a Retrofit endpoint on the io
 * scheduler, and handles the reply on the main thread; state-changing actions only update the
 * view, show a toast or post an EventBus event when HttpStatusHelp reports success. setTargetUid
 * and setLiveUid should run before the request methods, since most bodies and the owner checks
 * read those fields. Most subscriptions and the invite countdown go into one CompositeDisposable
 * that is cleared on ON_DESTROY, and a running countdown also marks an invite as pending.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module.VideoChatUserInfoModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.activities.ActivityUserReport;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import events.TextWithFlag;
import events.TextFlagHolder;

import okhttp3.RequestBody;

import app.contract.LiveStateCallback;
import app.contract.LiveUserInfoView;

import org.reactivestreams.Subscription;
import android.widget.Toast;

/**
 * Every result reaches the user through the view's show and update callbacks; the view gets a
 * reference to this presenter in the constructor.
 */
public class LiveUserInfoPresenter implements LiveStateCallback {
    private boolean isVideoChat;
    /**
     * Source of the signed-in user's uid, which is sent as "uid" in every request body and
     * compared in isSelf and isOwner.
     */
    private ProfileSource userSession;
    /**
     * Uid of the user the panel is about, set by setTargetUid and sent as to_uid, black_uid,
     * invite_uid or apply_uid depending on the endpoint; it is null until set, so isRoomOwner
     * throws and reportUser cannot parse it before then.
     */
    private String targetUid;
    private LiveUserInfoView view;
    /**
     * Shared by the request subscriptions and the countdown, so one clear in unsubscribe cancels
     * all of them at once.
     */
    private CompositeDisposable disposables;
    private boolean panelShown;
    private boolean micOn;
    /**
     * Uid of the room owner, held as an int and turned into a string for the owner checks; it
     * stays 0 until setLiveUid runs.
     */
    private int liveUid;
    /**
     * Non-null and not disposed means an invite countdown is running, and sendInvite reads that as
     * "an invite is pending".
     */
    private Disposable countdownDisposable;
    /**
     * Written only by updateInvite and read only by getAdminState; it starts at 0.
     */
    private int status = 0;

    /**
     * Only the view, session and mode are fixed here; the target and room ids come later through
     * setters.
     */
    public LiveUserInfoPresenter(LiveUserInfoView view, ProfileSource userSession, boolean isVideoChat){
        this.view = view;
        this.userSession = userSession;
        this.isVideoChat = isVideoChat;

        this.disposables = new CompositeDisposable();
        // The view is handed this presenter right away, so it can call back as soon as
        // construction ends.
        this.view.setPresenter(this);
    }

    /**
     * Package-level accessors let the observer classes in this package read the presenter's
     * private state without making the fields wider.
     */
    static String getUidOf(LiveUserInfoPresenter presenter) {
        return presenter.targetUid;
    }

    static LiveUserInfoView viewOf(LiveUserInfoPresenter presenter) {
        return presenter.view;
    }

    static CompositeDisposable disposablesOf(LiveUserInfoPresenter presenter) {
        return presenter.disposables;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        // clear, unlike dispose, leaves the composite usable, so requests started after destroy
        // are still accepted and tracked.
        disposables.clear();
    }

    @Override
    public boolean isSelf() {
        // Compares the signed-in user's uid with the target uid as strings, so "42" and "042"
        // count as different users.
        return userSession.getProfile().getUid().equals(String.valueOf(targetUid));
    }

    @Override
    public boolean isOwner() {
        // True when the signed-in user owns the room: with liveUid 123 the profile uid must be
        // exactly "123".
        return userSession.getProfile().getUid().equals(String.valueOf(liveUid));
    }

    @Override
    public boolean isRoomOwner() {
        // True when the panel's target owns the room; this needs setTargetUid to have run first,
        // because a null targetUid throws here.
        return targetUid.equals(String.valueOf(liveUid));
    }

    @Override
    public boolean isHidden() {
        // Returns the flag last passed to setPanelShown, false by default.
        return panelShown;
    }

    @Override
    public void updateInvite(int status) {
        // Only stores the value; getAdminState hands it back unchanged.
        this.status = status;
    }

    @Override
    public void refresh() {
        // Asks for the target's profile as seen by the signed-in user inside this room, so the
        // reply can depend on all three ids.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("to_uid", targetUid)
                .put("live_uid", liveUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the request lets unsubscribe cancel it if the panel is
                        // destroyed before the reply arrives.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserInfoModule userInfoModule) {
                        // The profile goes to the view as received, with no success check, unlike
                        // the action methods below.
                        view.showUserInfo(userInfoModule);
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
    public void muteUser(int mute, boolean isMute) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("to_uid", targetUid)
                .put("live_uid", liveUid)
                .build();

        // isMute is the current state: true sends the unmute request and false the mute request,
        // so the call always flips it.
        Observable<EmptyModule> apiObservable = isMute ? RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatUserUnMute(params) : RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatUserMute(params);


        apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {disposables.add(d); }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        // On success the view gets the flipped state, for example isMute true
                        // leads to updateMuteState(false).
                        if(HttpStatusHelp.isSuccess(module))
                            view.updateMuteState(!isMute);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setTargetUid(String uid) {
        this.targetUid = uid;
    }

    @Override
    public void setManagerRole(boolean isForAdmin) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("to_uid", targetUid)
                .put("live_uid", liveUid)
                .build();

        // isForAdmin is the current role: true removes the manager role and false grants it.
        Observable<EmptyModule> apiObservable = isForAdmin ? RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .managerDel(params) : RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .managerAdd(params);

        apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {disposables.add(d); }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if(HttpStatusHelp.isSuccess(module)){
                            // The view gets the new role, which is the opposite of the one passed
                            // in, and the toast text matches the direction of the change.
                            view.updateAdminState(!isForAdmin);

                            if(isForAdmin)
                                ContextHelper.showToastFromResource(R.string.remove_admin_success, Toast.LENGTH_LONG);
                            else
                                ContextHelper.showToastFromResource(R.string.grant_admin_success, Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    // Ticks once per second and reports the seconds left until the given count is reached.
    @Override
    public void startCountdown(int seconds) {
        // A second call while a countdown runs is ignored, so timers never stack; a countdown
        // disposed by completion, by sendInvite or by unsubscribe's clear lets a new one start.
        if(countdownDisposable == null || countdownDisposable.isDisposed()) {
            // interval emits 0, 1, 2, ... once per second with the first value one second after
            // subscribing, so doOnSubscribe shows the full count at once instead of leaving the
            // view blank for that first second.
            countdownDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> showCountdown(seconds, subscription))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((time) -> onCountdownTick(seconds, time), LogHelper::error);
            // Adding it to the shared composite means unsubscribe also stops the timer.
            disposables.add(countdownDisposable);
        }
    }

    /**
     * time is the zero-based tick index: for seconds 10 the ticks show 10, 9, ... 1 for time 0 to
     * 9, and at time 10 the view gets 0 and the timer stops.
     */
    private void onCountdownTick(int seconds, Long time) {
        if(time >= seconds){
            view.updateCountdown(0L);
            // Disposing from inside the tick stops further emissions, and the null lets
            // startCountdown and sendInvite treat the invite as no longer pending.
            countdownDisposable.dispose();
            countdownDisposable = null;
        }else{
            view.updateCountdown(seconds - time);
        }
    }

    /**
     * Runs at subscription, before any tick, and draws the starting count.
     */
    private void showCountdown(int seconds, Subscription subscription) {
        view.updateCountdown(seconds);
    }

    @Override
    public void toggleBlock(boolean isBlacklisted) {
        // The block endpoints get only the two user ids and no room id.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("black_uid", targetUid)
                .build();

        // isBlacklisted is the current state: true removes the block and false adds it, and on
        // success the view gets the new state.
        if(isBlacklisted){
            RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .blackDel(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if(HttpStatusHelp.isSuccess(emptyModule))
                                view.updateBlacklistState(false);

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .blackAdd(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if(HttpStatusHelp.isSuccess(emptyModule))
                                view.updateBlacklistState(true);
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

    @Override
    public void toggleFollow(String targetUid, boolean isFollow) {
        // Uses the uid passed in, not the targetUid field, both in the body and in the event and
        // view update below.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("follow_uid", targetUid)
                .build();

        // Both endpoints are cast to BaseModule so the conditional has a single type and one
        // observer handles either reply.
        Observable<BaseModule> apiObservable = isFollow ? RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .followAdd(params).cast(BaseModule.class) : RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .followDel(params).cast(BaseModule.class) ;

        apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {disposables.add(d); }

                    @Override
                    public void onNext(BaseModule module) {
                        if(HttpStatusHelp.isSuccess(module)){
                            // The event carries the uid and the new follow state, so other
                            // subscribers can update without asking the server again.
                            EventBus.getDefault().post(new TextFlagHolder(targetUid, isFollow));
                            view.updateFollowState(isFollow);

                            // The stored flag makes the tracking event fire only on a successful
                            // follow while that flag is still false, and the flag is set before
                            // the event is sent.
                            if(isFollow && !PowerConfig.getInstance().IsFollow()){
                                PowerConfig.getInstance().putIsFollow(true);
                                AdjustUtils.trackEvent(AdjustUtils.firstFollowHost);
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
    public void refreshMicStatus() {
        // Flips the locally stored mic status for the target without a server call, then posts the
        // uid so listeners redraw that user.
        HPMicStatusHelper.getInstance().setStatus(targetUid, !HPMicStatusHelper.getInstance().isStatusOn(targetUid));
        EventBus.getDefault().post(new TextWithFlag(targetUid));
    }

    @Override
    public void setMicOn(boolean isMicOn) {
        this.micOn = isMicOn;
    }

    @Override
    public void addBlackUser(String targetUid, int type) {
        // Unlike toggleBlock, this sends a type and takes the uid as a parameter, and it does not
        // touch the target field.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("type", type)
                .put("black_uid", targetUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .blackAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) { }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The same type goes back to the view, so the view can tell which kind of
                        // block succeeded.
                        if(HttpStatusHelp.isSuccess(emptyModule))
                            view.onBlackUserAdded(type);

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
    public int getAdminState() {
        return status;
    }

    @Override
    public void sendInvite(int type) {
        // The signed-in user invites the target into this room; the same body serves both adding
        // and withdrawing the invite.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("invite_uid", targetUid)
                .put("live_uid", liveUid)
                .build();

        // A running countdown means an invite is pending, so it gets withdrawn.
        if(countdownDisposable != null && !countdownDisposable.isDisposed()) {
            // type 1 picks the live-voice endpoints and any other value the video-chat ones; the
            // same rule applies in the add branch.
            Observable<EmptyModule> apiObservable = type == 1 ? RetrofitNetwork.retrofitAPI
                    .create(API.LiveApi.class)
                    .liveVoiceInviteDel(params) : RetrofitNetwork.retrofitAPI
                    .create(API.LiveApi.class)
                    .videoChatInviteDel(params);

            apiObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(@NonNull EmptyModule module) {
                            if (HttpStatusHelp.isSuccess(module)) {
                                // Checked again on reply because the countdown may have run out,
                                // and been nulled, while the request was in flight.
                                if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                                    // The view is reset to 0 before the timer stops, matching what
                                    // a countdown that runs out shows.
                                    view.updateCountdown(0L);
                                    countdownDisposable.dispose();
                                    countdownDisposable = null;
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        else{
            Observable<EmptyModule> apiObservable = type == 1 ? RetrofitNetwork.retrofitAPI
                    .create(API.LiveApi.class)
                    .liveVoiceInviteAdd(params) : RetrofitNetwork.retrofitAPI
                    .create(API.LiveApi.class)
                    .videoChatInviteAdd(params);

            apiObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(@NonNull EmptyModule module) {
                            if (HttpStatusHelp.isSuccess(module)) {
                                // A successful invite starts a ten-second countdown; while it
                                // runs, the next sendInvite withdraws the invite instead of
                                // sending another.
                                startCountdown(10);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void refuseMic(int type) {
        // The target is sent as apply_uid; type 1 picks the live-voice reject endpoint and any
        // other value the video-chat refuse one.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("live_uid", liveUid)
                .put("apply_uid", targetUid)
                .build();

        Observable<EmptyModule> apiObservable = type == 1 ? RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .liveVoiceApplyReject(params) : RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatApplyRefuse(params);

        apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {disposables.add(d); }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if(HttpStatusHelp.isSuccess(module)) {
                            // Refuse and accept both end in the same view callback, so the
                            // callback alone does not say which answer was given.
                            view.onApplyHandled();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void acceptMic(int type) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("live_uid", liveUid)
                .put("apply_uid", targetUid)
                .build();

        // Same body and type rule as refuseMic, pointed at the agree endpoints.
        Observable<EmptyModule> apiObservable = type == 1 ? RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .liveVoiceApplyAgree(params) : RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatApplyAgree(params);

        apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {disposables.add(d); }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if(HttpStatusHelp.isSuccess(module)) {
                            view.onApplyHandled();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public String getUid() {
        // Returns the target uid, not the signed-in user's uid.
        return targetUid;
    }

    @Override
    public boolean isMicHost() {
        // Returns the flag last passed to setMicOn, false by default.
        return micOn;
    }

    @Override
    public void kickoutRoom() {
        // Removes the target from the room; on success the server's own message is shown before
        // the view reacts.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("live_uid", liveUid)
                .put("to_uid", targetUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .kickoutRoom(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(EmptyModule module) {
                        if(HttpStatusHelp.isSuccess(module)){
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
                            view.onUserKickedOut();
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
    public void refreshLive() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("to_uid", targetUid)
                .put("live_uid", liveUid)
                .build();

        // Like refresh, but asks the video-chat endpoint and shows its reply without a success
        // check.
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoChatUserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VideoChatUserInfoModule videoChatUserInfoModule) {
                        view.showVideoChatUserInfo(videoChatUserInfoModule);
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
    public void kickUser(int type) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("to_uid", targetUid)
                .put("live_uid", liveUid)
                .build();

        // type 1 picks the live-voice removal endpoint and any other value the video-chat one;
        // both reply with an empty module.
        Observable<EmptyModule> apiObservable = type == 1 ? RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .liveVoiceUserRemove(params) : RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatUserRemove(params);

        apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if(HttpStatusHelp.isSuccess(module))
                            view.onUserRemoved();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getMyUidInt() {
        // Returns liveUid, the room owner's uid, which is 0 until setLiveUid runs.
        return liveUid;
    }

    @Override
    public void banUser(boolean isBanned) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("to_uid", targetUid)
                .put("live_uid", liveUid)
                .build();

        // isBanned is the current state: true lifts the ban and false applies it, and on success
        // the view gets the flipped state.
        Observable<EmptyModule> apiObservable = isBanned ? RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .banDel(params) : RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .banAdd(params);


        apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {disposables.add(d); }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if(HttpStatusHelp.isSuccess(module)){
                            view.updateBanState(!isBanned);

                            // Lifting a ban shows a local string, while applying one shows the
                            // message that the server sent back.
                            if(isBanned)
                                ContextHelper.showToastFromResource(R.string.lift_ban_success, Toast.LENGTH_LONG);
                            else
                                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    @Override
    public void reportUser() {
        // The target uid must be a plain decimal integer string, since Integer.parseInt throws
        // NumberFormatException on anything else, null included.
        view.getContext().startActivity(ActivityUserReport.createIntent(view.getContext(), 1, Integer.parseInt(targetUid)));
    }

    @Override
    public void setPanelShown(boolean panelShown) {
        this.panelShown = panelShown;
    }
}
