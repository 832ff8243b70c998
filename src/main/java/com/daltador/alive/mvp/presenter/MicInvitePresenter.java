/*
 * Drives a countdown-limited invitation to join the mic, by voice or by video, and sends the
 * user's accept or reject answer to the server. The view is bound in the constructor. setData and
 * setLiveUid must be called before accepting or refusing, because both requests read the inviter
 * uid from data and send liveUid. onViewBound starts a one-second ticker that pushes the seconds
 * left to the view, and a successful answer stops it and dismisses the invite. ON_DESTROY stops
 * the ticker and clears the held subscriptions.
 */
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
import com.daltador.alive.help_classes.ErrorLogger;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

import okhttp3.RequestBody;

import app.contract.ChatRoomDataCallback;
import app.contract.LongCallback;

public class MicInvitePresenter implements ChatRoomDataCallback {

    private ChatRoomData data;
    private ProfileSource userManager;
    /**
     * Handle of the running countdown; null or disposed means no countdown is running, which lets
     * onViewBound start a new one.
     */
    private Disposable timerDisposable;
    private LongCallback view;
    /**
     * Holds the countdown subscription so unsubscribe can clear it.
     */
    private CompositeDisposable disposables;
    /**
     * Sent as live_uid in both answer requests; it stays 0 until setLiveUid is called.
     */
    private int liveUid;

    public MicInvitePresenter(LongCallback view, ProfileSource userManager) {
        this.view = view;
        this.userManager = userManager;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void refuseInvite(int micType) {
        // micType 0 picks the voice reject endpoint and any other value picks the video chat one.
        // The invite is dismissed only on a success status; an error status or a failed request
        // leaves the invite and its countdown running.
        RequestBody map = new RequestBodyBuilder()
                .put("uid", userManager.getProfile().getUid())
                .put("invite_uid", data.getSend().getUid())
                .put("live_uid", liveUid).build();
        (micType == 0 ? RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceInviteReject(map) : RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatInviteReject(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            disposeTimer();
                            view.dismissInvite();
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
     * Runs when the ticker is subscribed, so the view shows 10 before the first tick arrives a
     * second later.
     */
    private void resetCountdown(Subscription subscription) {
        view.updateCountdown(10);
    }

    /**
     * Interval values start at 0, so tick 0 shows 10, tick 9 shows 1, and tick 10 shows 0 and
     * stops the ticker, about eleven seconds after it began. The handle is disposed here but not
     * nulled; isDisposed then reports true, so onViewBound can still start a new countdown.
     */
    private void onTick(Long aLong) {
        if (aLong >= 10) {
            view.updateCountdown(0);
            timerDisposable.dispose();
        } else {
            view.updateCountdown(10 - aLong);
        }
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }

    @Override
    public ChatRoomData getData() {
        return data;
    }

    @Override
    public void acceptInvite(int micType) {
        // Uses the same body and endpoint choice as refuseInvite: micType 0 calls the voice agree
        // endpoint and other values the video chat one, and only a success status stops the
        // countdown and dismisses the invite.
        RequestBody map = new RequestBodyBuilder()
                .put("uid", userManager.getProfile().getUid())
                .put("invite_uid", data.getSend().getUid())
                .put("live_uid", liveUid).build();
        (micType == 0 ? RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceInviteAgree(map) : RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatInviteAgree(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            disposeTimer();
                            view.dismissInvite();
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

    public void setLiveUid(int liveUid){
        this.liveUid = liveUid;
    }

    @Override
    public void onViewBound() {
        // Starts a ticker only if none is running, so binding the view again does not stack a
        // second countdown.
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            timerDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::resetCountdown)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTick, ErrorLogger::error);
            disposables.add(timerDisposable);
        }
    }

    /**
     * Nulls the handle after disposing it, so a later onViewBound sees no countdown and can
     * restart it.
     */
    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear also disposes the timer, since it was added when it started, and unlike dispose it
        // leaves the composite usable for a later bind.
        disposeTimer();
        disposables.clear();
    }
}
