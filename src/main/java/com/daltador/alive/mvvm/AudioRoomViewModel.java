/*
 * Sends the actions a user takes inside an audio room: fetching another user's info, removing a
 * party user from a position, locking and unlocking a position, and following a user. Results go
 * back through a RequestCallback instead of through LiveData, and the callback may be null in
 * every method. loadUserInfo, kickPartyUser and followUser subscribe inline on the io scheduler,
 * and their observers drop network errors. lockAudio and unlockAudio delegate to HttpRepo.request
 * with a static result handler. Except in loadUserInfo, a reply counts as success only when
 * HttpStatusHelp.isSuccess accepts it.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.PowerConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import okhttp3.RequestBody;

public class AudioRoomViewModel extends BaseViewModel {

    /**
     * No state to set up; the disposables used below are inherited from BaseViewModel.
     */
    public AudioRoomViewModel() {
    }

    /**
     * The uid here comes from IMHelp, while lockAudio and unlockAudio read it from
     * CurrentSession.
     */
    public void loadUserInfo(int toUid, int liveUid, RequestCallback callback) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", toUid)
                .put("live_uid", liveUid)
                .build();
        // The inline subscriptions here add to compositeDisposable directly, while lockAudio and
        // unlockAudio register through addDisposable.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserInfoModule userInfoModule) {
                        // Any reply, whatever its ret, goes straight to onSuccess; no success
                        // check is made here.
                        if (callback != null) {
                            callback.onSuccess(userInfoModule);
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
     * Removes the party user toUid from the given position in room liveUid, acting as the IMHelp
     * login user.
     */
    public void kickPartyUser(int toUid, int liveUid, int position, RequestCallback callback) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", toUid)
                .put("live_uid", liveUid)
                .put("position", position)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .partyUserOff(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // On success the callback gets null, since EmptyModule carries no payload.
                        // On failure only a short toast of the server message appears, and the
                        // callback is not told.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        } else {
                            ContextHelper.makeToast(ContextHelper.getContext(),
                                    emptyModule.getMsg(),
                                    Toast.LENGTH_SHORT);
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
     * Builds the lock request for one position. userId is sent as live_uid, and uid comes from
     * CurrentSession.
     */
    public void lockAudio(int position, int userId, RequestCallback callback) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("position", position)
                .put("live_uid", userId)
                .build();
        // HttpRepo.request is given the Retrofit call, this::addDisposable for its Disposable, and
        // a handler for the EmptyModule reply.
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).lockAudio(body),
                this::addDisposable,
                emptyModule -> handleLockResult(callback, emptyModule));
    }

    /**
     * Follows userId from room roomId, acting as the IMHelp login user.
     */
    public void followUser(int userId, int roomId, RequestCallback callback) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("follow_uid", userId)
                .put("live_uid", roomId);
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .followAdd(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule baseModule) {
                        // A reply that fails isSuccess is ignored with no callback, toast or
                        // event.
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                            // Posted on the default EventBus after the callback, for any
                            // subscriber tracking the follow state of userId.
                            EventBus.getDefault().post(new FollowEvent(userId));
                            // Tracks the user's first follow only once
                            if (!PowerConfig.getInstance().IsFollow()) {
                                // The flag is written before trackEvent, so later follows find
                                // IsFollow true and skip the tracking.
                                PowerConfig.getInstance().putIsFollow(Boolean.TRUE);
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

    /**
     * This mirrors lockAudio: same body fields, with userId sent as live_uid, and the result
     * handled by handleUnlockResult.
     */
    public void unlockAudio(int position, int userId, RequestCallback callback) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("position", position)
                .put("live_uid", userId)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).unlockAudio(body),
                this::addDisposable,
                emptyModule -> handleUnlockResult(callback, emptyModule));

    }

    /**
     * Static, so the lambda in lockAudio holds no reference to the view model. On failure the
     * callback gets the server's ret code before the toast shows the server message.
     */
    private static void handleLockResult(RequestCallback callback, EmptyModule result) {
        if (HttpStatusHelp.isSuccess(result)) {
            if (callback != null) {
                callback.onSuccess(null);
            }
        } else {
            if (callback != null) {
                callback.onErrorCode(result.getRet());
            }
            ContextHelper.makeToast(ContextHelper.getContext(), result.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same handling as handleLockResult: success calls onSuccess with null, and failure reports
     * ret through onErrorCode and then toasts the message.
     */
    private static void handleUnlockResult(RequestCallback callback, EmptyModule result) {
        if (HttpStatusHelp.isSuccess(result)) {
            if (callback != null) {
                callback.onSuccess(null);
            }
        } else {
            if (callback != null) {
                callback.onErrorCode(result.getRet());
            }
            ContextHelper.makeToast(ContextHelper.getContext(), result.getMsg(), Toast.LENGTH_SHORT);
        }
    }
}
