/*
 * Queues live-room effects that arrive over EventBus and passes them to the view one at a time.
 * Each kind of effect has its own queue, and an event handler on the main thread appends to it. A
 * background thread for each stream checks its queues every 100 to 500 ms and emits a signal while
 * work is waiting. The matching consume method then runs on the main thread, offers the head item
 * to the view and removes it only when the view accepts it. subscribe must run first, because it
 * builds most of the queues, the handler and the disposables and registers with EventBus last;
 * unsubscribe stops the loops, cancels the streams and releases the sound pool.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.help_live.LiveEffectType;
import com.daltador.alive.help_live.LivePoorEffectType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.LiveEffectPayload;
import events.RoomRefHolder;
import events.RoomListHolder;
import events.RoomBroadcastEvent;
import events.RoomRewardHolder;
import events.SwitchHolder;
import events.PublicRoomDataHolder;
import events.PublicChatRoomHolder;
import events.RoomEvent;

import app.contract.RoomEffectPresenterContract;
import app.contract.RoomEffectView;

public class RoomEffectPresenter implements RoomEffectPresenterContract {
    private RoomEffectView view;
    private Handler handler;

    private boolean running;
    private CompositeDisposable disposables;
    /**
     * Written by EventBus handlers on the main thread and read by a poller thread; Vector's
     * synchronized methods make each single call atomic, and the queue is replaced with a fresh
     * one on each ON_CREATE.
     */
    private Vector<ChatRoomData> frameAnimQueue;
    private Vector<ChatRoomData.GiftBean.RewardListBean> rewardQueue, luckQueue;
    private Vector<ChatRoomData> broadcastQueue;
    private Vector<ChatRoomData> danmuQueue;
    /**
     * A plain ArrayList, created once in the constructor; every read and write of it in this class
     * is wrapped in synchronized on the list itself, because a poller thread checks it every 100
     * ms.
     */
    private final List<ChatRoomData> nobleBroadcastQueue;
    private Vector<ChatRoomData> liangQueue;
    private Vector<ChatRoomData> investorQueue;
    private Vector<ChatRoomData> roomMemberQueue;
    private Vector<ChatRoomData> guideQueue;
    private Vector<ChatRoomData> nobleIntoQueue;

    private final List clearLock;

    private int type;// 1 queues guide effects, 2 skips the guide stream
    /**
     * soundPool stays null until the first lucky gift asks for sound; soundLoaded turns true only
     * after loading reports success, and from then on playSound plays at once instead of loading.
     */
    private SoundPool soundPool;
    private int soundId;
    private boolean soundLoaded;
    private boolean released;

    /**
     * Only the view, the type and the two lists are set here; the other queues, the handler and
     * the disposables come from subscribe, so no event or consume method may run before it.
     */
    public RoomEffectPresenter(RoomEffectView view, int type) {
        this.view = view;
        this.type = type;
        nobleBroadcastQueue = new ArrayList<>();
        clearLock = new ArrayList();
        this.view.setPresenter(this);
    }

    /**
     * Every subscribe method follows this pattern: the poll loop occupies its own new thread for
     * the life of the stream, and each signal is handled on the main thread, where the view and
     * the queues are touched. DROP discards signals that downstream has not requested instead of
     * buffering them, so a slow main thread cannot pile up ticks, and errors go to LogWriter.
     */
    private void subscribeBroadcast() {
        disposables.add(Flowable.<LivePoorEffectType>create(e -> pollBroadcast(e), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::consumeBroadcast, LogWriter::logError));
    }

    private void subscribeDanmu() {
        disposables.add(Flowable.<LivePoorEffectType>create(e -> pollDanmu(e), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::consumeDanmu, LogWriter::logError));
    }

    private void subscribeEffects() {
        disposables.add(Flowable.<LiveEffectType>create(e -> pollEffects(e), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::consumeEffect, LogWriter::logError));
    }

    private void subscribeGuide() {
        // With type 2 no guide stream exists; onGuideReceive queues guides only for type 1, so
        // other types never fill guideQueue.
        if (type == 2) return;
        disposables.add(Flowable.<LiveEffectType>create(e -> pollGuide(e), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::consumeGuide, LogWriter::logError));
    }

    private void subscribeInvestor() {
        disposables.add(Flowable.<LiveEffectType>create(e -> pollInvestor(e), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::consumeInvestor, LogWriter::logError));
    }

    private void subscribeRoomMember() {
        disposables.add(Flowable.<LiveEffectType>create(e -> pollRoomMember(e), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::consumeRoomMember, LogWriter::logError));
    }

    private void subscribeNobleInto() {
        disposables.add(Flowable.<LiveEffectType>create(e -> pollNobleInto(e), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::consumeNobleInto, LogWriter::logError));
    }

    private void subscribeNobleBroadcast() {
        disposables.add(Flowable.<LivePoorEffectType>create(e -> pollNobleBroadcast(e), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::consumeNobleBroadcast, LogWriter::logError));
    }

    /**
     * A signal only means the queue was nonempty when checked; the consumer checks again, because
     * a room swipe may have cleared it meanwhile. A waiting broadcast is offered to the view at
     * most once per 300 ms tick.
     */
    private void pollBroadcast(FlowableEmitter<LivePoorEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            if (!broadcastQueue.isEmpty())
                emitter.onNext(LivePoorEffectType.BROADCAST);
            try {
                Thread.sleep(300);
            } catch (Exception e) {
                if (emitter.tryOnError(e))
                    emitter.onError(e);
            }
        }
        // Reached once running turns false or the subscriber cancels, ending this thread's loop.
        emitter.onComplete();
    }

    private void pollDanmu(FlowableEmitter<LivePoorEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            if (!danmuQueue.isEmpty())
                emitter.onNext(LivePoorEffectType.DANMU);
            try {
                Thread.sleep(300);
            } catch (Exception e) {
                if (emitter.tryOnError(e))
                    emitter.onError(e);
            }
        }
        emitter.onComplete();
    }

    private void pollGuide(FlowableEmitter<LiveEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            if (!guideQueue.isEmpty())
                emitter.onNext(LiveEffectType.GUIDE);
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                if (emitter.tryOnError(e))
                    emitter.onError(e);
            }
        }
        emitter.onComplete();
    }

    private void pollNobleBroadcast(FlowableEmitter<LivePoorEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            // The check and the emit happen under the list's lock; onNext only hands the signal to
            // the main-thread queue, so the lock is not held while the view draws.
            synchronized (nobleBroadcastQueue) {
                if (!nobleBroadcastQueue.isEmpty()) {
                    emitter.onNext(LivePoorEffectType.NOBLE_BROADCAST);
                }
            }
            try {
                // Polls faster than the other streams, at 100 ms.
                Thread.sleep(100);
            } catch (Exception e) {
                if (emitter.tryOnError(e))
                    emitter.onError(e);
            }
        }
        emitter.onComplete();
    }

    /**
     * One thread serves four queues: each tick emits one signal per nonempty queue, up to four,
     * and consumeEffect routes each signal by its type. For example, with reward and luck items
     * waiting, one tick sends REWARD and then LUCK.
     */
    private void pollEffects(FlowableEmitter<LiveEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            if (!frameAnimQueue.isEmpty())
                emitter.onNext(LiveEffectType.FRAMEANIM);
            if (!rewardQueue.isEmpty())
                emitter.onNext(LiveEffectType.REWARD);
            if (!luckQueue.isEmpty())
                emitter.onNext(LiveEffectType.LUCK);
            if (!liangQueue.isEmpty())
                emitter.onNext(LiveEffectType.LIANG);
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                if (emitter.tryOnError(e))
                    emitter.onError(e);
            }
        }
        emitter.onComplete();
    }

    private void pollInvestor(FlowableEmitter<LiveEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            if (!investorQueue.isEmpty())
                emitter.onNext(LiveEffectType.INVESTORINTO);
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                if (emitter.tryOnError(e))
                    emitter.onError(e);
            }
        }
        emitter.onComplete();
    }

    private void pollNobleInto(FlowableEmitter<LiveEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            if (!nobleIntoQueue.isEmpty())
                emitter.onNext(LiveEffectType.INVESTORINTO);
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                if (emitter.tryOnError(e))
                    emitter.onError(e);
            }
        }
        emitter.onComplete();
    }

    private void pollRoomMember(FlowableEmitter<LiveEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            if (!roomMemberQueue.isEmpty())
                emitter.onNext(LiveEffectType.ROOMMEMBERINTO);
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                if (emitter.tryOnError(e))
                    emitter.onError(e);
            }
        }
        emitter.onComplete();
    }

    /**
     * Peek, then remove: while the view's show method returns false, the head stays queued and is
     * offered again on the next tick, so items are shown in strict arrival order.
     */
    private void consumeBroadcast(LivePoorEffectType type) {
        if (!broadcastQueue.isEmpty() && view.showBroadcast(broadcastQueue.get(0)))
            broadcastQueue.remove(0);
    }

    private void consumeDanmu(LivePoorEffectType type) {
        if (!danmuQueue.isEmpty() && view.showDanmu(danmuQueue.get(0)))
            danmuQueue.remove(0);
    }

    private void consumeGuide(LiveEffectType type) {
        if (!guideQueue.isEmpty() && view.showGuide(guideQueue.get(0)))
            guideQueue.remove(0);
    }

    private void consumeNobleBroadcast(LivePoorEffectType type) {
        // The lock is held across the view call so that a concurrent check or clear sees either
        // the old head or its removal.
        synchronized (nobleBroadcastQueue) {
            if (!nobleBroadcastQueue.isEmpty() && view.showNobleBroadcast(nobleBroadcastQueue.get(0)))
                nobleBroadcastQueue.remove(0);
        }
    }

    private void consumeEffect(LiveEffectType type) {
        switch (type) {
            case REWARD:
                // The handler is passed so the view can post its own timed work; clearQueues later
                // removes every such post.
                if (!rewardQueue.isEmpty() && view.showReward(rewardQueue.get(0), handler))
                    rewardQueue.remove(0);
                break;
            case FRAMEANIM:
                if (!frameAnimQueue.isEmpty() && view.showFrameAnim(frameAnimQueue.get(0), handler))
                    frameAnimQueue.remove(0);
                break;
            case LIANG:
                if (!liangQueue.isEmpty() && view.showLiang(liangQueue.get(0), handler))
                    liangQueue.remove(0);
                break;
            case LUCK:
                // The sound needs both isSelfSound and isSound, and the vibration needs both
                // isSelfShock and isShock; when extend is null the item is still removed without
                // either.
                if (!luckQueue.isEmpty() && view.showLuck(luckQueue.get(0))) {
                    ChatRoomData.GiftBean.ExtendBean extend = luckQueue.get(0).getExtend();
                    if (extend != null) {
                        if (extend.isSelfSound() && extend.isSound()) {
                            playSound();
                        }
                        if (extend.isSelfShock() && extend.isShock()) {
                           vibrate();
                        }
                    }
                    luckQueue.remove(0);
                }
                break;
            default:
                break;
        }
    }

    private void consumeInvestor(LiveEffectType type) {
        if (!investorQueue.isEmpty() && view.showInvestorInto(investorQueue.get(0)))
            investorQueue.remove(0);
    }

    /**
     * The signal value is not read; this method always works on nobleIntoQueue.
     */
    private void consumeNobleInto(LiveEffectType type) {
        if (!nobleIntoQueue.isEmpty() && view.showNobleInto(nobleIntoQueue.get(0)))
            nobleIntoQueue.remove(0);
    }

    private void consumeRoomMember(LiveEffectType type) {
        if (!roomMemberQueue.isEmpty() && view.showRoomMemberInto(roomMemberQueue.get(0)))
            roomMemberQueue.remove(0);
    }

    /**
     * Loading is asynchronous: the first call only builds the pool and starts loading, and the
     * sound plays from onSoundLoaded; later calls play the loaded sample directly.
     */
    private void playSound() {
        if (!soundLoaded) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // At most one stream plays at once.
            builder.setMaxStreams(1);
            AudioAttributes.Builder aBuilder = new AudioAttributes.Builder();
            aBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(aBuilder.build());
            soundPool = builder.build();
            soundId = soundPool.load(view.getContext(), R.raw.haliluya, 1);
            soundPool.setOnLoadCompleteListener((SoundPool soundPool, int sampleId, int status) -> {
                onSoundLoaded(soundPool, sampleId, status);
            });
        } else {
            // The arguments give full volume on both channels, priority 1, loop 0 so it plays
            // once, and rate 1 for normal speed; the logged result is the stream id that play
            // returns, 0 if playback failed.
            LogUtils.verbose("IMHelp", "result:" + soundPool.play(soundId,1,1,1,
                    0,1));
        }
    }

    // the first sound is played once loading has finished
    private void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        // A status of 0 means the load succeeded; any other status leaves soundLoaded false, so
        // the next lucky gift goes through the loading branch again.
        if (status == 0) {
            soundLoaded = true;
            soundPool.play(soundId,1,1,1,
                    0,1);
        }
    }

    private void vibrate() {
        // Uses the context from ContextHelper instead of the view, and does nothing on a device
        // with no vibrator service.
        Vibrator vibrator = (Vibrator) ContextHelper.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            vibrator.vibrate(300);
    }

    @Override
    public int getType() {
        return type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdditionalReceive(RoomEvent event) {
        // Passed straight to the view with no queue or pacing.
        view.showAdditional(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastReceive(RoomBroadcastEvent holder) {
        // A type 28 broadcast goes to the front and is offered next. For example, a queue [A, B]
        // becomes [C, A, B] when a type 28 C arrives; this is safe because receiving and removing
        // both run on the main thread.
        if (holder.getRoomData().getType() == 28)
            broadcastQueue.add(0, holder.getRoomData());
        else
            broadcastQueue.add(holder.getRoomData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmuReceive(PublicChatRoomHolder holder) {
        danmuQueue.add(holder.getRoomData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEffectReceive(LiveEffectPayload payload) {
        switch (payload.getEffectType()) {
            case FRAMEANIM:
                // A one-by-one gift is queued once per unit. For example, number 3 adds the same
                // room data three times, so the animation plays three separate times, one per
                // accepted tick.
                if (payload.getRoomData().getGift().isIs_onebyone())
                    for (int i = 0;
                         i < payload.getRoomData().getGift().getNumber(); i++)
                        frameAnimQueue.add(payload.getRoomData());
                else
                    frameAnimQueue.add(payload.getRoomData());
                break;
            case REWARD:
                rewardQueue.add(payload.getRewardBean());
                break;
            case LUCK:
                luckQueue.add(payload.getRewardBean());
                break;
            case LIANG:
                liangQueue.add(payload.getRoomData());
                break;
            case ROOMMEMBERINTO:
                roomMemberQueue.add(payload.getRoomData());
                break;
            case INVESTORINTO:
                investorQueue.add(payload.getRoomData());
                break;
            case NOBLE_INTO:
                nobleIntoQueue.add(payload.getRoomData());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideReceive(RoomRefHolder holder) {
        if (type == 1)
            guideQueue.add(holder.getRoomData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNobleBroadcastReceive(PublicRoomDataHolder holder) {
        synchronized (nobleBroadcastQueue) {
            nobleBroadcastQueue.add(holder.getRoomData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedViewChange(SwitchHolder holder) {
        view.updateRedView(holder.getEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSwipe(RoomListHolder holder) {
        // Pending items and the effects already on screen both go, so nothing from the previous
        // room is shown in the new one.
        clearQueues();
        view.clearEffects();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIReceive(RoomRewardHolder holder) {
        // Only a count of 5 releases the pool; resetting soundLoaded means a later lucky gift
        // builds and loads a fresh pool.
        if (holder.getCount() == 5) {
            released = true;
            if (soundPool != null) {
                soundPool.autoPause();
                soundPool.unload(soundId);
                soundPool.release();
                soundPool = null;
                soundLoaded = false;
            }
        }
    }

    public void clearQueues() {
        investorQueue.clear();
        nobleIntoQueue.clear();
        rewardQueue.clear();
        luckQueue.clear();
        frameAnimQueue.clear();
        roomMemberQueue.clear();
        synchronized (clearLock) {
            clearLock.clear();
        }
        guideQueue.clear();
        liangQueue.clear();
        danmuQueue.clear();
        synchronized (nobleBroadcastQueue) {
            nobleBroadcastQueue.clear();
        }
        // Passing null removes every callback and message on the handler, including the work the
        // view posted through the handler it was given.
        handler.removeCallbacksAndMessages(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistering first stops new events from writing to queues that are being torn down.
        EventBus.getDefault().unregister(this);
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.unload(soundId);
            soundPool.release();
            soundPool = null;
        }
        // Each poll loop exits when it next checks running, at most one sleep later.
        running = false;
        // Disposing cancels each emitter, which also ends its loop, and stops pending signals from
        // reaching the view.
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Must be set before the streams start, or each poll loop would see false and complete at
        // once.
        running = true;
        this.disposables = new CompositeDisposable();
        // Bound to the main looper, so work the view posts through it runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.frameAnimQueue = new Vector<>();
        this.rewardQueue = new Vector<>();
        this.liangQueue = new Vector<>();
        this.broadcastQueue = new Vector<>();
        this.investorQueue = new Vector<>();
        this.nobleIntoQueue = new Vector<>();
        this.guideQueue = new Vector<>();
        this.luckQueue = new Vector<>();
        this.roomMemberQueue = new Vector<>();
        this.danmuQueue = new Vector<>();
        // All queues exist by now, since each poll loop starts reading its queues as soon as its
        // thread runs.
        subscribeBroadcast();
        subscribeEffects();
        subscribeInvestor();
        subscribeNobleInto();
        subscribeRoomMember();
        subscribeGuide();
        subscribeDanmu();
        subscribeNobleBroadcast();
        // Registered last, because the handlers write to the queues built above as soon as events
        // arrive.
        EventBus.getDefault().register(this);
    }
}
