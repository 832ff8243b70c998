/*
 * Drives a room member's info card. It holds the target user's uid, the room info and the mic seat
 * position, and turns view actions into server requests for profile details, blacklist, ban,
 * follow, kick and mic invites. Each request builds its body with RequestBodyBuilder, runs on the
 * io scheduler and reports on the Android main thread; most update the view only after
 * HttpStatusHelp reports success. subscribe() must run at ON_CREATE before the requests that add
 * their subscriptions to the disposables set it creates, and unsubscribe() clears that set at
 * ON_DESTROY. setUid and setRoomInfo must also come first, since most requests read uid and
 * roomInfo without a null check. Invite responses can start a countdown that ticks once a second
 * and pushes the seconds left to the view.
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
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomMicInviteInfoModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.LogHelper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import events.MicStatusEvent;

import org.reactivestreams.Subscription;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.RoomMicInviteView;
import contract.RoomUserPresenter;
import android.widget.Toast;

public class RoomUserInfoPresenter implements RoomUserPresenter {
    /** Whether the viewer administers the room. */
    private boolean admin;
    private RoomMicInviteView view;
    /**
     * Target user of the card; sent as to_uid, black_uid, follow_uid or invite_uid depending on
     * the request.
     */
    private String uid;
    /**
     * Mic seat number counted from 1: isInPk reads the mic list at position - 1, while kickFromMic
     * sends it unchanged.
     */
    private int position;
    /**
     * Cached mic state; onMicStatusChanged and setMicOpen both write it, and isMicOpen reads it
     * back.
     */
    private boolean micOpen;
    private ProfileSource profileHolder;
    private RoomInfo roomInfo;
    /**
     * True from startCountDown until stopCountDown; isCounting reports it.
     */
    private boolean counting;
    /**
     * Created in subscribe() at ON_CREATE and null until then, so requests that add to it depend
     * on that order.
     */
    private CompositeDisposable disposables;
    /**
     * The single countdown timer; while non-null and not disposed, startCountDown refuses to start
     * another.
     */
    private Disposable countDownDisposable;

    /**
     * Registers itself with the view at once; disposables is created later in subscribe(), not
     * here.
     */
    public RoomUserInfoPresenter(RoomMicInviteView view, ProfileSource profileHolder) {
        this.view = view;
        this.profileHolder = profileHolder;

        view.setPresenter(this);
    }

    /**
     * Package-private accessors let SetTrueObserver, SetFalseObserver and StopCountDownObserver
     * reach this presenter's view and subscription set.
     */
    RoomMicInviteView getView() {
        return view;
    }

    CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void onMicStatusChanged(boolean open) {
        micOpen = open;
    }

    public void setRoomInfo(RoomInfo roomInfo, int position) {
        this.roomInfo = roomInfo;
        this.position = position;
    }

    public void setMicOpen(boolean open) {
        micOpen = open;
    }

    /**
     * Starts a once-per-second timer showing the seconds left, unless one is already active, in
     * which case the new count is dropped. With count 3, the view shows 3 on subscribe, then ticks
     * 0, 1 and 2 at one, two and three seconds show 3, 2 and 1, and tick 3 at four seconds shows 0
     * and stops the timer. A count of 0 or less shows 0 at the first tick.
     */
    public void startCountDown(int count) {
        if (countDownDisposable == null || countDownDisposable.isDisposed()) {
            counting = true;
            // The field keeps the timer handle so stopCountDown can end it; the same handle is
            // added to disposables below, so clearing at ON_DESTROY ends it too.
            Disposable disposable = countDownDisposable = Flowable.interval(1, TimeUnit.SECONDS)

                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> onCountDownStart(count, subscription))
                    .subscribe(l -> onCountDownTick(count, l), LogHelper::error);

            disposables.add(disposable);
        }
    }

    @Override
    public void loadUserInfo() {
        // Sends the viewer's uid, the target uid and the room id; roomInfo must be set or getId()
        // throws.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .put("to_uid", uid)
                .put("party_id", roomInfo.getId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserInfoModule userInfoModule) {
                        // Passes the module on without the HttpStatusHelp success check the other
                        // requests use, so the view receives failure responses as well.
                        view.onUserInfoLoaded(userInfoModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void updateBlacklist(boolean showBlack) {
        // One body serves both calls; showBlack only picks the endpoint.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .put("black_uid", uid)
                .put("party_id", roomInfo.getId())
                .put("roomid", roomInfo.getRoomid())
                .build();
        // When showBlack is true, roomBlackAdd runs and success sets the flag to false; otherwise
        // roomBlackDel runs and success sets it to true. On success the view gets the negation of
        // showBlack. Neither subscription is added to disposables.
        if (showBlack) {
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomBlackAdd(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                view.setBlackFlag(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomBlackDel(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                view.setBlackFlag(true);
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

    @Override
    public void toggleMicStatus() {
        // Flips the state HPMicStatusHelper stores for this uid, reading the old value from the
        // same instance.
        HPMicStatusHelper.getInstance().setStatus(uid, !HPMicStatusHelper.getInstance().isStatusOn(uid));

        // Posts only when isSpeaking() returns false; the event carries the uid as text and the
        // state just set.
        if (!HPMicStatusHelper.getInstance().isSpeaking()) {
            EventBus.getDefault().post(new MicStatusEvent(5, String.valueOf(uid), HPMicStatusHelper.getInstance().isStatusOn(uid)));
        }
    }

    @Override
    public boolean isCounting() {
        return counting;
    }

    @Override
    public void loadMicInviteInfo() {
        RequestParams params = new RequestBodyBuilder()
                .put("party_id", roomInfo.getId())
                .put("invite_uid", uid)
                .put("uid", profileHolder.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomMicInviteInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomMicInviteInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomMicInviteInfoModule roomMicInviteInfoModule) {
                        // The view gets the invite entry on any success, even when getInfo() is
                        // null and no countdown starts.
                        if (HttpStatusHelp.isSuccess(roomMicInviteInfoModule)) {
                            if (roomMicInviteInfoModule.getInfo() != null) {
                                startCountDown(roomMicInviteInfoModule.getInfo().getCount_down());
                            }
                            view.showInviteEntry(roomMicInviteInfoModule);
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
    public boolean isInPk() {
        // Any exception from the lookup leaves the result false, for example a null mic list or a
        // position outside it (position 0 gives index -1).
        boolean inPk = false;
        if (roomInfo != null) {
            try {
                // A status of 1 or 2 counts as in; any other value, such as 0, gives false.
                inPk = roomInfo.getUser_party_mic_list().get(position - 1).getPkStatus() == 1 || roomInfo.getUser_party_mic_list().get(position - 1).getPkStatus() == 2;
            } catch (Exception ignore) {
            }
        }
        return inPk;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public boolean isRoomOwner() {
        if (roomInfo != null) {
            // The room's uid is turned into a string to compare with the viewer's uid; without
            // room info the answer is false.
            return profileHolder.getProfile().getUid().equals(String.valueOf(roomInfo.getUid()));
        }
        return false;
    }

    @Override
    public void stopCountDown() {
        // Does nothing unless a timer is active. Clearing the field lets the next startCountDown
        // start a fresh timer.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            counting = false;
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    @Override
    public void kickUser() {
        // Sends the viewer, party, room id and target; its subscription is not added to
        // disposables.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .put("party_id", roomInfo.getId())
                .put("roomid", roomInfo.getRoomid())
                .put("to_uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyUserKick(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // On success a toast confirms the kick and the view is asked to
                            // dismiss; failures show nothing.
                            ContextHelper.showToastFromResource(R.string.kickout_success, Toast.LENGTH_LONG);
                            view.onDismissRequested();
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
    public void inviteToMic() {
        // Same body as loadMicInviteInfo, sent to the add endpoint instead.
        RequestParams params = new RequestBodyBuilder()
                .put("party_id", roomInfo.getId())
                .put("invite_uid", uid)
                .put("uid", profileHolder.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomMicInviteAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomMicInviteInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomMicInviteInfoModule roomMicInviteInfoModule) {
                        if (HttpStatusHelp.isSuccess(roomMicInviteInfoModule)) {
                            // Starts the countdown from the server's count_down, which is ignored
                            // if a timer is already active. Unlike loadMicInviteInfo, this does
                            // not refresh the view's invite entry.
                            if (roomMicInviteInfoModule.getInfo() != null) {
                                startCountDown(roomMicInviteInfoModule.getInfo().getCount_down());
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
    public void toggleFollow(boolean isFollowing) {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .put("follow_uid", uid)
                .build();
        // isFollowing true unfollows and false follows; both calls are cast to BaseModule so one
        // observer handles either result.
        Observable<BaseModule> observable = isFollowing ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(params).cast(BaseModule.class) :
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(params).cast(BaseModule.class);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable s) {
                        disposables.add(s);
                    }

                    @Override
                    public void onNext(BaseModule baseModule) {
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            // Local task progress is updated only for a new follow, not for an
                            // unfollow, and is keyed by the target uid.
                            if (!isFollowing) {
                                LocalDataHelper.updateTaskProgress(18, 10, 1, 0, String.valueOf(uid));
                            }
                            // The qualified name refers to the presenter's view field from inside
                            // the anonymous observer; the view gets the state after the toggle.
                            RoomUserInfoPresenter.this.view.setFollowed(!isFollowing);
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
    public boolean isSelf() {
        // Compares the viewer's uid with the target; String.valueOf turns a null uid into the text
        // "null", so an unset uid does not throw here.
        return profileHolder.getProfile().getUid().equals(String.valueOf(uid));
    }

    @Override
    public void toggleBan(boolean off) {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .put("to_uid", uid)
                .put("party_id", roomInfo.getId())
                .put("roomid", roomInfo.getRoomid())
                .build();
        Observable<EmptyModule> emptyModuleObservable;
        // off true lifts the ban with roomBanDel; false imposes it with roomBanAdd.
        if (off) {
            emptyModuleObservable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomBanDel(params);
        } else {
            emptyModuleObservable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomBanAdd(params);
        }
        emptyModuleObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // On success the view gets the state after the call, !off, plus the
                            // matching toast.
                            view.setBanned(!off);
                            if (off) {
                                ContextHelper.showToastFromResource(R.string.lift_ban_success, Toast.LENGTH_LONG);
                            } else {
                                ContextHelper.showToastFromResource(R.string.ban_success, Toast.LENGTH_LONG);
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
    public boolean isMicOpen() {
        return micOpen;
    }

    @Override
    public boolean isRoomManager() {
        return admin;
    }
    /**
     * Must run before startCountDown and before any request that adds to disposables, since the
     * field is null until then.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        // clear() disposes every tracked subscription, including an active countdown, and keeps
        // the set usable.
        disposables.clear();
    }

    @Override
    public void kickFromMic() {
        // Without room info there is no party to kick from, so nothing is sent.
        if (roomInfo == null) return;
        // Unlike the other requests this one sends the seat position; on success the view is asked
        // to close. Its subscription is not tracked.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .put("to_uid", uid)
                .put("party_id", roomInfo.getId())
                .put("roomid", roomInfo.getRoomid())
                .put("position", position)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyMicKick(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onCloseRequested();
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
    public boolean isTargetRoomOwner() {
        if (roomInfo != null) {
            // uid must be set whenever roomInfo is, since equals is called on it; the room's uid
            // is compared as a string.
            return uid.equals(String.valueOf(roomInfo.getUid()));
        }
        return false;
    }

    private void onCountDownStart(int count, Subscription s) {
        // Shows the full count at once, because the first interval tick arrives only a second
        // later.
        view.updateInviteTimer(count);
    }

    private void onCountDownTick(int count, Long c) {
        // c counts ticks from 0, so the first tick still shows count, and the timer ends once c
        // reaches count.
        if (count <= c) {
            view.updateInviteTimer(0);
            stopCountDown();
        } else {
            view.updateInviteTimer(count - c);
        }
    }


    /**
     * Read back by isRoomManager; nothing else in this class writes it.
     */
    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
}
