/*
 * Drives a one-to-one audio call through the screen lifecycle: it registers on the event bus at
 * ON_CREATE, forwards pause and resume to the mic manager, and at ON_DESTROY stops ringing,
 * unregisters and clears all pending work. Observer classes in the package reach its private state
 * through the static accessors. They store the call pairing, start or stop the ringtone and add
 * their subscriptions to the shared CompositeDisposable. A user pair must be stored first: both
 * joinRoom and startCountdown do nothing while it is null.
 */
package com.daltador.alive.mvp.presenter;

import android.media.AudioManager;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_live.LiveMicManager;
import com.tencent.trtc.TRTCCloudListener;

import contract.FilterableAdapter;
import app.media2.AudioPlayer;
import app.presenter.LifecycleView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AudioCallPresenter implements LifecycleView {

    /**
     * Shared with every observer in the package through getDisposables; ON_DESTROY clears it,
     * which disposes the contents but keeps the container usable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Vibrator vibrator;
    /**
     * Created lazily by joinRoom; until then pause, resume and setAudioRoute do nothing.
     */
    private LiveMicManager micManager;
    /**
     * Call pairing data written by PairFindBeginObserver; it supplies the room id, the user
     * signatures and the countdown length.
     */
    private ChatRoomData.UserPairBean userPair;
    /**
     * Chooses the signature joinRoom passes to the mic manager: 1 selects the from-user signature,
     * and any other value selects the to-user signature.
     */
    private int role;
    /**
     * Ringtone player, non-null only between playIncomingRing and stopRinging.
     */
    private AudioPlayer player;
    /**
     * Kept separately from disposables so startCountdown can tell whether a countdown is still
     * pending.
     */
    private Disposable timerDisposable;


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Ringing is stopped before teardown so the looping ringtone does not keep playing after
        // the screen is gone.
        stopRinging();
        EventBus.getDefault().unregister(this);
        // Disposes pending requests and the countdown timer, so no observer callback runs after
        // destroy.
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (micManager != null) {
            micManager.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (micManager != null) {
            micManager.onResume();
        }
    }


    /**
     * The route is passed straight to the mic manager; a call made before joinRoom created it is
     * lost, not queued.
     */
    public void setAudioRoute(int route) {
        if (micManager != null) {
            micManager.setAudioRoute(route);
        }
    }

    /**
     * 加入语音通话
     */
    public void joinRoom() {
        // Without pairing data there is no room id or signature, so nothing is joined.
        if (userPair == null) {
            return;
        }
        // The manager is reused on later joins; it is built with the current session's user id and
        // the fixed arguments 2 and 0.
        if (micManager == null) {
            micManager = new LiveMicManager(2,
                    CurrentSession.getCurrentSessionHolder().getProfile().getUserId(),
                    0);
        }
        // The listener only logs the enter result; success or failure does not change presenter
        // state.
        micManager.initMicManager(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
                LogUtils.info("AudioCall", "enterStatus:" + result);
            }
        });

        // Example: with role 1 the from-user signature is sent, and with role 0 or 2 the to-user
        // signature is sent; the second argument is always the string "0".
        micManager.build(userPair.getTrtc_roomid(), "0", role == 1 ? userPair.getFrom_user_sig() : userPair.getTo_user_sig());
        micManager.enterRoomAudioCall();
        setAudioRoute(1);
    }


    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Keeps at most one live countdown. A call while the timer is pending is ignored, while a
        // call after it fired or was disposed starts a new one.
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            if (userPair != null) {
                // Example: a countdown of 30 emits once after 30 seconds, delivered on the main
                // thread; timer errors go to ErrorLogger.
                timerDisposable = Flowable.timer(userPair.getCountdown(), TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            onCountdownTimeout(aLong);
                        }, ErrorLogger::error);
                // Also added to the shared container so ON_DESTROY cancels a pending timer.
                disposables.add(timerDisposable);
            }
        }
    }


    private void onCountdownTimeout(Long aLong) {
        // Runs inside the timer's emission before it completes, so the handle is still live;
        // disposing it lets a later startCountdown pass its guard.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // A timeout is reported to the user as a busy call with a long toast.
        ContextHelper.showToastFromResource(R.string.busy_call, Toast.LENGTH_LONG);
        // no view is attached to this presenter, so notifying it always fails
        throw null;
    }


    /**
     * 开始响铃
     */
    private void playIncomingRing() {
        // Each call builds a new player; stopRinging is the only place that releases it and clears
        // the field.
        player = new AudioPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.load("incoming_call.m4a", false);
        // Looping is on, so the ringtone repeats until stopRinging resets the player.
        player.setLoopingSafe(true);
        player.play();
    }

    /**
     * 停止响铃、震动
     */
    private void stopRinging() {
        // Each resource is released in its own try block, so a player failure still lets the
        // vibration be cancelled. Both fields are nulled either way, so a second call does
        // nothing.
        if (player != null) {
            try {
                player.resetToIdle();
            } catch (Exception e) {
                ErrorLogger.error(e);
            }
            player = null;
        }

        if (vibrator != null) {
            try {
                vibrator.cancel();
            } catch (Exception e) {
                ErrorLogger.error(e);
            }
            vibrator = null;
        }
    }


    /**
     * Package-private static accessors let the observer classes read and change this presenter's
     * private state without widening the fields' visibility.
     */
    static void setUserPair(AudioCallPresenter presenter, ChatRoomData.UserPairBean userPair) {
        presenter.userPair = userPair;
    }

    static void startRinging(AudioCallPresenter presenter) {
        presenter.playIncomingRing();
    }

    static void stopRingingOnAccept(AudioCallPresenter presenter) {
        presenter.stopRinging();
    }

    static ChatRoomData.UserPairBean getUserPair(AudioCallPresenter presenter) {
        return presenter.userPair;
    }

    static CompositeDisposable getDisposables(AudioCallPresenter presenter) {
        return presenter.disposables;
    }

    // no view is ever attached, so this is always null
    static FilterableAdapter getView(AudioCallPresenter presenter) {
        return null;
    }


}
