/*
 * Presenter for answering a room microphone invitation. It sends accept or refuse requests through
 * the Retrofit UserApi with the room id, the applicant id and the current profile uid, and hands
 * each response to a RoomInviteAcceptView on the main thread. It also runs a one-second countdown
 * that reports the remaining seconds to the view and stops itself at zero. The requests and the
 * countdown all go into one CompositeDisposable, so the ON_DESTROY handler cancels them together.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.RoomInviteAcceptView;
import app.contract.LiveSizeView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LogHelper;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class RoomInviteAcceptPresenter implements LiveSizeView {

    private CompositeDisposable disposables;
    private ProfileSource account;
    private RoomInviteAcceptView view;
    /**
     * Kept apart from the composite so the countdown can be checked and cancelled on its own; null
     * before the first start and after cancelCountdown.
     */
    private Disposable countdownTimer;

    public RoomInviteAcceptPresenter(RoomInviteAcceptView view,
                                     ProfileSource account) {
        this.view = view;
        this.account = account;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void acceptInvite(int roomId, int micId) {
        // micId is sent under the key apply_uid.
        RequestBody params = new RequestBodyBuilder()
                .put("party_id", roomId)
                .put("apply_uid", micId)
                .put("uid", account.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomMicInviteAgree(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The module is passed on with no status check, whatever the server
                        // answered.
                        view.onInviteAgreed(module);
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
    public void refuseInvite(int roomId, int micId) {
        RequestBody params = new RequestBodyBuilder()
                .put("party_id", roomId)
                .put("apply_uid", micId)
                .put("uid", account.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomMicInviteRefuse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        HttpStatusHelp.isSuccess(module);
                        view.onInviteRefused();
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
     * Start countdown timer
     * @param maxTimeSeconds time in seconds
     */
    @Override
    public void startCountdown(int maxTimeSeconds) {
        // A call while a countdown is running is ignored, including its maxTimeSeconds; a disposed
        // timer, for instance after destroy cleared the composite, lets a new one start.
        if (countdownTimer == null || countdownTimer.isDisposed()) {
            // interval emits 0, 1, 2, ... starting one second after subscribe. With maxTimeSeconds
            // 3 the view sees 3 on subscribe, then 3, 2 and 1 at one, two and three seconds, and 0
            // at four seconds, when the timer cancels itself.
            countdownTimer = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> onCountdownSubscribe(maxTimeSeconds, subscription))
                    .subscribe(aLong -> onCountdownTick(maxTimeSeconds, aLong), e -> { LogHelper.error(e); });
            // Also registered with the composite so destroy stops the ticks even if
            // cancelCountdown is never called.
            disposables.add(countdownTimer);
        }
    }

    public void cancelCountdown() {
        if (countdownTimer == null || countdownTimer.isDisposed())
            return;
        countdownTimer.dispose();
        // Set to null so the next startCountdown builds a fresh timer.
        countdownTimer = null;
    }

    /**
     * execute when countdown starts
     * @param maxTimeSeconds time in seconds
     * @param subscription provides the ability to unsubscribe from a source
     */
    private void onCountdownSubscribe(int maxTimeSeconds, Subscription subscription) {
        // Shows the full time at once instead of waiting a second for the first tick.
        view.updateCountdown(maxTimeSeconds);
    }

    /**
     * execute when countdown time changes
     * @param maxTimeSeconds time in seconds
     * @param aLong time passed
     */
    private void onCountdownTick(int maxTimeSeconds, Long aLong) {
        // aLong counts ticks from 0, so it reaches maxTimeSeconds one tick after the view showed
        // 1; a maxTimeSeconds of 0 or less ends on the very first tick.
        if (maxTimeSeconds <= aLong) {
            view.updateCountdown(0L);
            // Runs inside the subscriber on the main thread; disposing here stops any further
            // ticks.
            cancelCountdown();
        } else {
            view.updateCountdown(maxTimeSeconds - aLong);
        }
    }

}
