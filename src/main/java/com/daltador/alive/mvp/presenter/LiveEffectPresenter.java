/*
 * Queues live-room effects that arrive as EventBus events and paces their display on a view.
 * Subscriber methods sort each payload into a per-kind queue, and one polling loop per queue group
 * runs on its own RxJava thread, emitting a type token every 30 to 500 ms while its queues are
 * non-empty. Each token is handled on the main thread by a consume method that offers the queue
 * head to the view and removes it only when the view accepts it, so a refused item is retried on a
 * later tick. subscribe must run before any event or clearQueues call, since it creates most
 * queues, the handlers and the loops, and it registers with EventBus last; unsubscribe stops the
 * loops and releases the sound pool. Luck rewards can also trigger a sound and a vibration, and
 * game broadcasts are first checked against a server flag cached in GlobalData.
 */
package com.daltador.alive.mvp.presenter;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BroadcastBigRewardModule;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.game.GameBroadcastReceiveEvent;
import com.daltador.alive.help_live.LiveEffectType;
import com.daltador.alive.help_live.LivePoorEffectType;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.LiveEffectPayload;
import events.RoomCountHolder;
import events.RoomDataFlags;
import events.RoomBroadcastEvent;
import events.RoomEvent;
import events.RoomRefHolder;
import events.RoomRewardHolder;
import events.LiveListHolder;
import events.ToggleHolder;
import events.VisibilityHolder;
import events.PublicRoomHolder;
import events.ConversationEmptyHolder;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.GameRewardView;
import app.contract.TypedView;

public class LiveEffectPresenter implements TypedView {
    /**
     * Gifts sent by other users; emitGift serves this queue only when selfGiftQueue is empty.
     */
    private final LinkedList giftQueue;
    /**
     * Gifts whose sender uid matches the current user; emitGift emits for these first.
     */
    private final LinkedList selfGiftQueue;
    /**
     * Room data for luck effects. Every read and write goes through a synchronized block on the
     * list itself, because the polling thread checks it while main-thread handlers add and remove
     * entries.
     */
    private final List poorLuckQueue;
    /**
     * Guardian top-up room data, created in the constructor together with the other list-based
     * queues rather than in subscribe.
     */
    private final List guardianTopUpQueue;
    /**
     * Room kind passed in by the owner: 1 enables the guide queue and the sound and vibration on
     * luck rewards, and 2 skips the guide loop; getType exposes it.
     */
    private int type;
    /**
     * Source of the current user's profile; onRewardGiftReceive compares its uid, as a string,
     * with a gift sender's uid.
     */
    private ProfileSource profile;
    /**
     * Holds every polling subscription so unsubscribe can cancel them together; subscribe creates
     * a new one each time.
     */
    private CompositeDisposable disposables;
    private GameRewardView view;
    /**
     * Four main-looper handlers, one per reward-gift slot count 1 to 4, so the view can post and
     * cancel each slot's delayed work separately; clearQueues and unsubscribe empty all of them.
     */
    private Handler rewardHandlerOne;
    private Handler rewardHandlerTwo;
    private Handler rewardHandlerThree;
    private Handler rewardHandlerFour;
    /**
     * Main-looper handler passed to the view for frame animations, rewards and liang effects, so
     * their pending callbacks can be dropped in one call.
     */
    private Handler mainHandler;
    /**
     * The Vector queues from here on are created in subscribe. Vector synchronizes each single
     * call, which lets a polling thread test isEmpty while the main thread adds and removes.
     */
    private Vector rewardQueue;
    private Vector luckQueue;
    private Vector frameAnimQueue;
    private Vector liangQueue;
    private Vector broadcasts;
    private Vector caomeiBroadcasts;
    private Vector centerBroadcasts;
    private Vector gameBroadcasts;
    private Vector investorIntoQueue;
    private Vector nobleIntoQueue;
    private Vector vipIntoQueue;
    private Vector multiPkGiftQueue;
    private LiveModule liveModule;
    /**
     * Polling loops continue only while this is true; subscribe sets it before starting them and
     * unsubscribe clears it.
     */
    private boolean running;
    private Vector guardianIntoQueue;
    private Vector guideQueue;
    private Vector fanIntoQueue;
    /**
     * Built lazily by playLuckSound with a single stream, and released by onUIReceive or
     * unsubscribe.
     */
    private SoundPool soundPool;
    /**
     * Becomes true once the load callback reports success, which switches playLuckSound from
     * loading to playing.
     */
    private boolean soundLoaded;
    private int soundId;
    /**
     * Set when a RoomRewardHolder with count 5 arrives; it stops sound and vibration on the LUCK
     * reward path in consumeRewards, but onRewardGiftReceive does not read it.
     */
    private boolean paused;
    /**
     * Toggled by ToggleHolder events; while true, playLuckSound and vibrateOnce return at once.
     */
    private boolean simpleUi;


    /**
     * Builds the queues that do not depend on the lifecycle and hands this presenter to the view;
     * the remaining queues, the handlers and the loops wait for subscribe.
     */
    public LiveEffectPresenter(GameRewardView v, ProfileSource profile, int type) {
        view = v;
        this.type = type;
        this.profile = profile;
        giftQueue = new LinkedList();
        selfGiftQueue = new LinkedList();
        poorLuckQueue = new ArrayList();
        guardianTopUpQueue = new ArrayList();
        v.setPresenter(this);
    }

    /**
     * Polling loop for investor entries, run on a new thread by subscribeInvestorInto. Every 500
     * ms it emits one INVESTORINTO token if the queue holds anything, and it completes once
     * running turns false or the subscriber cancels. The token carries no data; the consumer reads
     * the queue itself.
     */
    private void emitInvestorInto(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!investorIntoQueue.isEmpty()) {
                e.onNext(LiveEffectType.INVESTORINTO);
            }
            try {
                Thread.sleep(500);
            } catch (Exception ex) {
                // Thread.sleep throws InterruptedException when the polling thread is interrupted;
                // the error is handed to the emitter and the loop goes on until its exit check
                // fails.
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    /**
     * Offers the oldest investor entry to the view on the main thread and removes it only if the
     * view reports it was shown, so a busy view makes the same entry retry on the next token. The
     * isEmpty check covers extra tokens: if two tokens are queued for one entry, the first removes
     * it and the second finds the queue empty and does nothing.
     */
    private void consumeInvestorInto(LiveEffectType t) {
        if (!investorIntoQueue.isEmpty() && view.showInvestorInto((ChatRoomData) investorIntoQueue.get(0))) {
            investorIntoQueue.remove(0);
        }
    }

    /**
     * Same token loop at a 200 ms tick, but it reads poorLuckQueue under its lock because that
     * queue is a plain ArrayList.
     */
    private void emitLuckEffect(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            synchronized (poorLuckQueue) {
                if (!poorLuckQueue.isEmpty()) {
                    e.onNext(LivePoorEffectType.LUCK);
                }
            }
            try {
                Thread.sleep(200);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    /**
     * Runs on the main thread and holds the poorLuckQueue lock across the view call, so no other
     * locked access can change the head while it is being shown.
     */
    private void consumeLuckEffect(LivePoorEffectType v) {
        synchronized (poorLuckQueue) {
            if (!poorLuckQueue.isEmpty() && view.showLuckEffect((ChatRoomData) poorLuckQueue.get(0))) {
                poorLuckQueue.remove(0);
            }
        }
    }

    /**
     * Multi-PK gift loop with the same 500 ms token scheme as the entry-effect loops.
     */
    private void emitMultiPkGift(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!multiPkGiftQueue.isEmpty()) {
                e.onNext(LiveEffectType.MULTI_PK_GIFT);
            }
            try {
                Thread.sleep(500);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    private void consumeMultiPkGift(LiveEffectType t) {
        if (!multiPkGiftQueue.isEmpty() && view.showMultiPkGift((ChatRoomData) multiPkGiftQueue.get(0))) {
            multiPkGiftQueue.remove(0);
        }
    }

    /**
     * Noble entry loop, ticking every 500 ms like the other entry queues.
     */
    private void emitNobleInto(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!nobleIntoQueue.isEmpty()) {
                e.onNext(LiveEffectType.NOBLE_INTO);
            }
            try {
                Thread.sleep(500);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    private void consumeNobleInto(LiveEffectType t) {
        if (!nobleIntoQueue.isEmpty() && view.showNobleInto((ChatRoomData) nobleIntoQueue.get(0))) {
            nobleIntoQueue.remove(0);
        }
    }

    /**
     * Load-complete callback registered in playLuckSound. Status 0 is SoundPool's success code, so
     * only a successful load marks the sound ready and plays the request that started the loading.
     * A failed load leaves soundLoaded false, so the next request builds a new pool.
     */
    private void onSoundLoaded(SoundPool sp, int id, int status) {
        if (status == 0) {
            soundLoaded = true;
            sp.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /**
     * Gift loop with a 30 ms tick, much shorter than the others. It emits at most one token per
     * tick and picks GIFT_SELF whenever the self queue is non-empty, so other users' gifts wait
     * until all of the user's own gifts have been shown.
     */
    private void emitGift(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!selfGiftQueue.isEmpty()) {
                e.onNext(LivePoorEffectType.GIFT_SELF);
            } else if (!giftQueue.isEmpty()) {
                e.onNext(LivePoorEffectType.GIFT);
            }
            try {
                Thread.sleep(30);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    /**
     * Dispatches on the token; the boolean passed to showGift tells the view whether the gift came
     * from the self queue. The head is read with getFirst and removed only after the view accepts
     * it.
     */
    private void consumeGift(LivePoorEffectType v) {
        if (v == LivePoorEffectType.GIFT) {
            if (!giftQueue.isEmpty() && view.showGift((ChatRoomData) giftQueue.getFirst(), false)) {
                giftQueue.removeFirst();
            }
        } else if (v == LivePoorEffectType.GIFT_SELF) {
            if (!selfGiftQueue.isEmpty() && view.showGift((ChatRoomData) selfGiftQueue.getFirst(), true)) {
                selfGiftQueue.removeFirst();
            }
        }
    }

    /**
     * VIP entry loop, 500 ms per tick.
     */
    private void emitVipInto(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!vipIntoQueue.isEmpty()) {
                e.onNext(LiveEffectType.VIP_INTO);
            }
            try {
                Thread.sleep(500);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    private void consumeVipInto(LiveEffectType t) {
        if (!vipIntoQueue.isEmpty() && view.showVipInto((ChatRoomData) vipIntoQueue.get(0))) {
            vipIntoQueue.remove(0);
        }
    }

    private void subscribeLuckEffect() {//点燃幸运
        // Each subscribe helper runs its emit loop on a new thread and its consume method on the
        // main thread. DROP discards tokens the main thread has not yet requested, which loses
        // nothing, because the loop emits again while the queue stays non-empty. Errors go to
        // LogWriter.
        disposables.add(Flowable.<LivePoorEffectType>create(this::emitLuckEffect, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeLuckEffect, LogWriter::logError));
    }

    private void subscribeMultiPkGift() {//多人pk连接麦位送礼信息
        disposables.add(Flowable.<LiveEffectType>create(this::emitMultiPkGift, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeMultiPkGift, LogWriter::logError));
    }

    private void subscribeNobleInto() {
        disposables.add(Flowable.<LiveEffectType>create(this::emitNobleInto, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeNobleInto, LogWriter::logError));
    }

    /**
     * Plays the luck sound and builds the pool on first use: the first call only starts loading
     * and lets onSoundLoaded play once the sample is ready, and later calls play straight away. It
     * returns early in simple UI mode.
     */
    private void playLuckSound() {
        if (simpleUi) {
            return;
        }
        if (!soundLoaded) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
            // soundId is kept so onSoundLoaded, onUIReceive and unsubscribe play or unload the
            // same sample.
            soundId = soundPool.load(view.getContext(), R.raw.haliluya, 1);
            soundPool.setOnLoadCompleteListener(this::onSoundLoaded);
        } else {
            int i = soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            // play returns a stream id, or 0 if it failed; the result is only logged.
            LogUtils.verbose("IMHelp", "result:" + i);
        }
    }

    private void subscribeGift() {
        disposables.add(Flowable.<LivePoorEffectType>create(this::emitGift, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeGift, LogWriter::logError));
    }

    /**
     * For each reward flagged isVfx, fills in display text from the sender's nickname and the
     * formatted gold amount, attaches an extend bean built from the user's gift sound and shock
     * settings and the gift's own sound and shock flags, then posts the reward as a LUCK payload.
     * onEffectReceive turns each such post into a luckQueue entry. A null or empty reward list
     * posts nothing. liveModule must already be set.
     */
    private void prepareLuckRewards(ChatRoomData data) {
        if (data.getGift().getReward_list() != null && data.getGift().getReward_list().size() > 0) {
            for (ChatRoomData.GiftBean.RewardListBean bean : data.getGift().getReward_list()) {
                if (bean.isVfx()) {
                    bean.setText(String.format(ContextHelper.getString(R.string.luck_anim_text), data.getSend().getNickname(), StringUtils.formatNumberSplitDotUnLimit(bean.getGold())));
                    bean.setExtend(new ChatRoomData.GiftBean.ExtendBean(liveModule.getSelf().getSetting().isIs_gift_shock(), liveModule.getSelf().getSetting().isIs_gift_sound(), data.getGift().isIs_shock(), data.getGift().isIs_sound()));
                    EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.LUCK, bean));
                }
            }
        }
    }

    /**
     * Vibrates for 300 ms unless simple UI is on; "vibrator" is the platform's vibrator service
     * name, and a null service is skipped.
     */
    private void vibrateOnce() {
        if (simpleUi) {
            return;
        }
        Vibrator v = (Vibrator) ContextHelper.getContext().getSystemService("vibrator");
        if (v != null) {
            v.vibrate(300);
        }
    }

    private void subscribeVipInto() {
        disposables.add(Flowable.<LiveEffectType>create(this::emitVipInto, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeVipInto, LogWriter::logError));
    }

    /**
     * Static accessor that the anonymous callback in onGameBroadcastReceive uses to reach the game
     * broadcast queue.
     */
    static Vector getGameBroadcasts(LiveEffectPresenter liveEffectPresenter) {
        return liveEffectPresenter.gameBroadcasts;
    }

    private void subscribeBroadcasts() {
        disposables.add(Flowable.<LivePoorEffectType>create(this::emitBroadcasts, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeBroadcasts, LogWriter::logError));
    }

    private void subscribeRewards() {
        disposables.add(Flowable.<LiveEffectType>create(this::emitRewards, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeRewards, LogWriter::logError));
    }

    private void subscribeFanInto() {
        disposables.add(Flowable.<LiveEffectType>create(this::emitFanInto, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeFanInto, LogWriter::logError));
    }

    private void subscribeGuardianInto() {
        disposables.add(Flowable.<LiveEffectType>create(this::emitGuardianInto, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeGuardianInto, LogWriter::logError));
    }

    private void subscribeGuardianTopUp() {
        disposables.add(Flowable.<LiveEffectType>create(this::emitGuardianTopUp, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeGuardianTopUp, LogWriter::logError));
    }

    /**
     * Type 2 rooms get no guide loop; onGuideReceive fills guideQueue only for type 1 anyway.
     */
    private void subscribeGuide() {
        if (type == 2) {
            return;
        }
        disposables.add(Flowable.<LiveEffectType>create(this::emitGuide, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeGuide, LogWriter::logError));
    }

    private void subscribeInvestorInto() {
        disposables.add(Flowable.<LiveEffectType>create(this::emitInvestorInto, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::consumeInvestorInto, LogWriter::logError));
    }

    /**
     * Broadcast loop: every 250 ms it emits one token for each non-empty broadcast list in a fixed
     * order, so up to four tokens per tick, and each kind advances on its own.
     */
    private void emitBroadcasts(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!caomeiBroadcasts.isEmpty()) {
                e.onNext(LivePoorEffectType.BROADCAST_CAOMEI);
            }
            if (!broadcasts.isEmpty()) {
                e.onNext(LivePoorEffectType.BROADCAST);
            }
            if (!centerBroadcasts.isEmpty()) {
                e.onNext(LivePoorEffectType.BROADCAST_CENTER);
            }
            if (!gameBroadcasts.isEmpty()) {
                e.onNext(LivePoorEffectType.BROADCAST_GAME);
            }
            try {
                Thread.sleep(250);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    /**
     * Removes the head of the list named by the token once the view accepts it; center broadcasts
     * also get the live room's uid, so liveModule must be set.
     */
    private void consumeBroadcasts(LivePoorEffectType v) {
        switch (v) {
            case BROADCAST:
                if (!broadcasts.isEmpty() && view.showBroadcast((ChatRoomData) broadcasts.get(0))) {
                    broadcasts.remove(0);
                }
                break;
            case BROADCAST_CAOMEI:
                if (!caomeiBroadcasts.isEmpty() && view.showBroadcast((ChatRoomData) caomeiBroadcasts.get(0))) {
                    caomeiBroadcasts.remove(0);
                }
                break;
            case BROADCAST_CENTER:
                if (!centerBroadcasts.isEmpty() && view.showCenterBroadcast((ChatRoomData) centerBroadcasts.get(0), liveModule.getLive().getUid())) {
                    centerBroadcasts.remove(0);
                }
                break;
            case BROADCAST_GAME:
                if (!gameBroadcasts.isEmpty() && view.showGameBroadcast((LiveGameRewardModule.ListBean) gameBroadcasts.get(0))) {
                    LiveGameRewardModule.ListBean bean = (LiveGameRewardModule.ListBean) gameBroadcasts.remove(0);
                }
                break;
        }
    }

    private static void ignoreDisposable(Disposable disposable) {

    }

    /**
     * Handles the server reply for checkGameReward. A null reply or a non-zero ret does nothing,
     * with no callback and no cache entry, so the next check asks the server again. Otherwise a
     * true data flag passes listBean to onSuccess and false sends onErrorCode(0), and the flag is
     * cached under gameId + gameType * largeCodeV whether or not a callback was given.
     */
    private static void onGameRewardChecked(RequestCallback callback, LiveGameRewardModule.ListBean listBean, int gameId, int gameType, BroadcastBigRewardModule broadcastBigRewardModule) {
        if (broadcastBigRewardModule != null && broadcastBigRewardModule.getRet() == 0) {
            if (callback != null) {
                if (broadcastBigRewardModule.getData()) {
                    callback.onSuccess(listBean);
                } else {
                    callback.onErrorCode(0);
                }
            }
            GlobalData.getInstance().putMapValue(GlobalDef.broadcastBigRewardKey, gameId + gameType * GlobalDef.largeCodeV, broadcastBigRewardModule.getData());
        }
    }

    /**
     * Network errors are only logged; the callback is not told about them.
     */
    private static void logWebError(Throwable throwable) {
        LogUtils.verbose("web error", throwable.getMessage());
    }

    /**
     * Reward loop at a 300 ms tick, emitting one token per non-empty reward queue on each tick,
     * frame animations first.
     */
    private void emitRewards(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!frameAnimQueue.isEmpty()) {
                e.onNext(LiveEffectType.FRAMEANIM);
            }
            if (!rewardQueue.isEmpty()) {
                e.onNext(LiveEffectType.REWARD);
            }
            if (!luckQueue.isEmpty()) {
                e.onNext(LiveEffectType.LUCK);
            }
            if (!liangQueue.isEmpty()) {
                e.onNext(LiveEffectType.LIANG);
            }
            try {
                Thread.sleep(300);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    /**
     * Shows the head of the token's queue and removes it once the view accepts it; the LUCK case
     * also fires sound and vibration before removal.
     */
    private void consumeRewards(LiveEffectType v) {
        switch (v) {
            case FRAMEANIM:
                if (!frameAnimQueue.isEmpty() && view.showFrameAnim((ChatRoomData) frameAnimQueue.get(0), mainHandler)) {
                    frameAnimQueue.remove(0);
                }
                break;
            case REWARD:
                if (!rewardQueue.isEmpty() && view.showReward((ChatRoomData.GiftBean.RewardListBean) rewardQueue.get(0), mainHandler)) {
                    rewardQueue.remove(0);
                }
                break;
            case LUCK:
                if (!luckQueue.isEmpty() && view.showLuckReward((ChatRoomData.GiftBean.RewardListBean) luckQueue.get(0))) {
                    // Sound and vibration follow a luck reward only in type 1 rooms that are not
                    // paused. Each needs both of its two extend flags, which prepareLuckRewards
                    // fills from the user's settings and the gift. A missing extend bean skips
                    // both.
                    if (this.type == 1 && !paused) {
                        ChatRoomData.GiftBean.ExtendBean extend = ((ChatRoomData.GiftBean.RewardListBean) luckQueue.get(0)).getExtend();
                        if (extend != null) {
                            if (extend.isSelfSound() && extend.isSound()) {
                                playLuckSound();
                            }
                            if (extend.isSelfShock() && extend.isShock()) {
                                vibrateOnce();
                            }
                        }
                    }
                    luckQueue.remove(0);
                }
                break;
            case LIANG:
                if (!liangQueue.isEmpty() && view.showLiang((ChatRoomData) liangQueue.get(0), mainHandler)) {
                    liangQueue.remove(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fan entry loop, 500 ms per tick; it completes when running is cleared or the subscription is
     * cancelled.
     */
    private void emitFanInto(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!fanIntoQueue.isEmpty()) {
                e.onNext(LiveEffectType.FAN_INTO);
            }
            try {
                Thread.sleep(500);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    private void consumeFanInto(LiveEffectType t) {
        if (!fanIntoQueue.isEmpty() && view.showFanInto((ChatRoomData) fanIntoQueue.get(0))) {
            fanIntoQueue.remove(0);
        }
    }

    /**
     * Guardian entry loop, 500 ms per tick.
     */
    private void emitGuardianInto(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!guardianIntoQueue.isEmpty()) {
                e.onNext(LiveEffectType.GUARDIAN_INTO);
            }
            try {
                Thread.sleep(500);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    private void consumeGuardianInto(LiveEffectType t) {
        if (!guardianIntoQueue.isEmpty() && view.showGuardianInto((ChatRoomData) guardianIntoQueue.get(0))) {
            guardianIntoQueue.remove(0);
        }
    }

    /**
     * Guardian top-up loop, 500 ms per tick.
     */
    private void emitGuardianTopUp(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!guardianTopUpQueue.isEmpty()) {
                e.onNext(LiveEffectType.GUARDIAN_TOP_UP);
            }
            try {
                Thread.sleep(500);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    private void consumeGuardianTopUp(LiveEffectType t) {
        if (!guardianTopUpQueue.isEmpty() && view.showGuardianTopUp((ChatRoomData) guardianTopUpQueue.get(0))) {
            guardianTopUpQueue.remove(0);
        }
    }

    /**
     * Guide loop, started only for rooms other than type 2.
     */
    private void emitGuide(FlowableEmitter e) {
        for (; running && !e.isCancelled(); ) {
            if (!guideQueue.isEmpty()) {
                e.onNext(LiveEffectType.GUIDE);
            }
            try {
                Thread.sleep(500);
            } catch (Exception ex) {
                if (e.tryOnError(ex)) {
                    e.onError(ex);
                }
            }
        }
        e.onComplete();
    }

    private void consumeGuide(LiveEffectType t) {
        if (!guideQueue.isEmpty() && view.showGuide((ChatRoomData) guideQueue.get(0))) {
            guideQueue.remove(0);
        }
    }

    /**
     * Empties every queue and drops pending handler work; onLiveSwipe calls it when the user
     * switches rooms. subscribe must have run first, since it creates the Vectors and handlers.
     * The list-based queues are cleared under their own locks.
     */
    public void clearQueues() {
        investorIntoQueue.clear();
        nobleIntoQueue.clear();
        vipIntoQueue.clear();
        multiPkGiftQueue.clear();
        guardianIntoQueue.clear();
        rewardQueue.clear();
        luckQueue.clear();
        frameAnimQueue.clear();
        guideQueue.clear();
        liangQueue.clear();
        fanIntoQueue.clear();
        synchronized (poorLuckQueue) {
            poorLuckQueue.clear();
        }
        synchronized (giftQueue) {
            giftQueue.clear();
        }
        synchronized (selfGiftQueue) {
            selfGiftQueue.clear();
        }
        synchronized (guardianTopUpQueue) {
            guardianTopUpQueue.clear();
        }
        // Removing callbacks with a null token cancels every pending runnable and message on each
        // handler, so no delayed effect from the old room fires afterwards.
        mainHandler.removeCallbacksAndMessages(null);
        rewardHandlerOne.removeCallbacksAndMessages(null);
        rewardHandlerTwo.removeCallbacksAndMessages(null);
        rewardHandlerThree.removeCallbacksAndMessages(null);
        rewardHandlerFour.removeCallbacksAndMessages(null);
    }

    /**
     * Must be set before events arrive, because gift routing, luck reward setup, center broadcasts
     * and the reward-gift sound checks read the self user or the live room from it.
     */
    public void setLiveModule(LiveModule liveModule) {
        this.liveModule = liveModule;
    }

    /**
     * Decides whether a game reward should be broadcast. The GlobalData map caches the server's
     * answer per game under gameType * largeCodeV + gameId; if largeCodeV were 1000, gameId 7 with
     * gameType 2 would use key 2007, and keys stay distinct only while gameId stays below the
     * multiplier. A cache hit answers at once, and a miss asks the server and answers through
     * onGameRewardChecked.
     */
    public void checkGameReward(LiveGameRewardModule.ListBean rewardItem, RequestCallback rcb) {
        int gameId = rewardItem.getGameId();
        int gameType = rewardItem.getGameType();
        Map map = GlobalData.getInstance().getMapValue(GlobalDef.broadcastBigRewardKey);
        if (map == null || !map.containsKey(GlobalDef.largeCodeV * gameType + gameId)) {
            RequestParams build = (new RequestBodyBuilder()).put("uid", IMHelp.getInstance().getLoginUser()).put("gameId", gameId).put("gameType", gameType).build();
            // The request's subscription is passed to ignoreDisposable, so nothing here keeps a
            // handle to cancel it.
            HttpRepo.request(RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).checkGameFloatStrip(build), presenter ->

                    ignoreDisposable(presenter), broadcastBigRewardModule ->

                    onGameRewardChecked(rcb, rewardItem, gameId, gameType, broadcastBigRewardModule), LiveEffectPresenter::logWebError);
        } else {
            // Boolean.TRUE.equals treats a missing or null cached value as false. On this path rcb
            // is called directly, so callers must pass one.
            if (Boolean.TRUE.equals(map.get(gameId + gameType * GlobalDef.largeCodeV))) {
                rcb.onSuccess(rewardItem);
            } else {
                rcb.onErrorCode(0);
            }
        }
    }

    /**
     * Room type given at construction, exposed through TypedView.
     */
    @Override
    public int getType() {
        return type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdditionalReceive(RoomEvent e) {
        view.showAdditional(e);
    }

    /**
     * Routes a broadcast by room-data type. Type 31 is inserted at the head of broadcasts so it
     * shows next, and types 28 and 63 go to the center list. Every other type is split by gift id:
     * 102001 goes to the caomei list and the rest to the tail of broadcasts. The gift is read only
     * for that last group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastReceive(RoomBroadcastEvent broadcastPayload) {
        if (broadcastPayload.getRoomData().getType() == 31) {
            broadcasts.add(0, broadcastPayload.getRoomData());
        } else if (broadcastPayload.getRoomData().getType() != 28 && broadcastPayload.getRoomData().getType() != 63) {
            if (broadcastPayload.getRoomData().getGift().getId() == 102001) {
                caomeiBroadcasts.add(broadcastPayload.getRoomData());
            } else {
                broadcasts.add(broadcastPayload.getRoomData());
            }
        } else {
            centerBroadcasts.add(broadcastPayload.getRoomData());
        }
    }

    /**
     * Only payloads with flagOne set are queued; comparing the sender uid with the self uid from
     * liveModule decides which gift queue takes each one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEffectReceive(RoomDataFlags p) {
        if (p.isFlagOne()) {
            if (p.getRoomData().getSend().getUid() == liveModule.getSelf().getUid()) {
                selfGiftQueue.add(p.getRoomData());
            } else {
                giftQueue.add(p.getRoomData());
            }
        }
    }

    /**
     * Filters incoming game rewards. An empty list or a login count of 0 returns early, and
     * missing login info queues nothing. Each remaining reward goes through checkGameReward, and
     * only rewards the server flags true are appended to gameBroadcasts. Refusals are ignored, and
     * failures or messages are handed to RequestHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameBroadcastReceive(GameBroadcastReceiveEvent event) {
        List<LiveGameRewardModule.ListBean> data = event.getData();
        if (data.isEmpty()) {
            return;
        }
        UserLoginInfoModule value = ViewModelHelper.getInstance().get(MainViewModel.class).userLoginInfoData.getValue();
        if (value != null) {
            if (value.getData().getLoginCount() == 0) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                checkGameReward(data.get(i), new RequestCallback() {
                    @Override
                    public void onErrorCode(int code) {
                    }

                    @Override
                    public void onFailure(Object o) {
                        RequestHelper.requestData(this, o);
                    }

                    @Override
                    public void onMessage(String s) {
                        RequestHelper.requestText(this, s);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        LiveGameRewardModule.ListBean bean = (LiveGameRewardModule.ListBean) o;
                        getGameBroadcasts(LiveEffectPresenter.this).add(bean);
                    }
                });
            }
        }
    }

    /**
     * Guides are queued only for type 1 rooms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideReceive(RoomRefHolder p) {
        if (type == 1) {
            guideQueue.add(p.getRoomData());
        }
    }

    /**
     * Switching rooms discards every queued and pending effect, then asks the view to clear what
     * is on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(LiveListHolder p) {
        clearQueues();
        view.clearEffects();
    }

    /**
     * prepareLuckRewards posts each visual reward as its own LUCK payload, and the room data then
     * joins poorLuckQueue for the luck effect itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckEffectReceive(PublicRoomHolder p) {
        prepareLuckRewards(p.getRoomData());
        synchronized (poorLuckQueue) {
            poorLuckQueue.add(p.getRoomData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckyBagReceive(ConversationEmptyHolder p) {
        view.showLuckyBag();
    }

    /**
     * When the sender is the current profile user, plays the luck sound and vibrates, each only if
     * the gift asks for it and the user's setting allows it. The count then picks one of four
     * handlers, so slots 1 to 4 keep separate delayed work; any other count shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardGiftReceive(RoomCountHolder holder) {
        if (profile.getProfile().getUid().equals(String.valueOf(holder.getRoomData().getSend().getUid()))) {
            if (holder.getRoomData().getGift().isIs_sound_2() && liveModule.getSelf().getSetting().isIs_gift_sound()) {
                playLuckSound();
            }
            if (holder.getRoomData().getGift().isIs_shock_2() && liveModule.getSelf().getSetting().isIs_gift_shock()) {
                vibrateOnce();
            }
        }
        switch (holder.getCount()) {
            case 1:
                view.showRewardGift(holder.getRoomData(), rewardHandlerOne, holder.getCount());
                break;
            case 2:
                view.showRewardGift(holder.getRoomData(), rewardHandlerTwo, holder.getCount());
                break;
            case 3:
                view.showRewardGift(holder.getRoomData(), rewardHandlerThree, holder.getCount());
                break;
            case 4:
                view.showRewardGift(holder.getRoomData(), rewardHandlerFour, holder.getCount());
                break;
        }
    }

    /**
     * Has no thread mode, so EventBus runs it on the posting thread; it only flips the flag read
     * by playLuckSound and vibrateOnce.
     */
    @Subscribe
    public void onSimpleUiReceive(ToggleHolder p) {
        simpleUi = p.isEnabled();
    }

    /**
     * A count of 5 pauses the LUCK reward sound path and tears down the sound pool. Resetting
     * soundLoaded means a later playLuckSound call, such as one from onRewardGiftReceive, builds a
     * fresh pool.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIReceive(RoomRewardHolder p) {
        if (p.getCount() == 5) {
            paused = true;
            if (soundPool != null) {
                soundPool.autoPause();
                soundPool.unload(soundId);
                soundPool.release();
                soundPool = null;
                soundLoaded = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiActionEffectReceive(VisibilityHolder p) {
        view.showUiActionEffect(p.getVisible());
    }

    /**
     * Lifecycle start. running is set before any loop starts, because each loop exits as soon as
     * it reads false. Every queue and handler is created before the loops start, and EventBus
     * registration comes last, so no event arrives while a queue is still null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        running = true;
        disposables = new CompositeDisposable();
        mainHandler = new Handler(Looper.getMainLooper());
        frameAnimQueue = new Vector();
        rewardQueue = new Vector();
        liangQueue = new Vector();
        broadcasts = new Vector();
        caomeiBroadcasts = new Vector();
        centerBroadcasts = new Vector();
        gameBroadcasts = new Vector();
        investorIntoQueue = new Vector();
        nobleIntoQueue = new Vector();
        vipIntoQueue = new Vector();
        guardianIntoQueue = new Vector();
        guideQueue = new Vector();
        luckQueue = new Vector();
        multiPkGiftQueue = new Vector();
        fanIntoQueue = new Vector();
        rewardHandlerOne = new Handler(Looper.getMainLooper());
        rewardHandlerTwo = new Handler(Looper.getMainLooper());
        rewardHandlerThree = new Handler(Looper.getMainLooper());
        rewardHandlerFour = new Handler(Looper.getMainLooper());
        subscribeGift();
        subscribeLuckEffect();
        subscribeBroadcasts();
        subscribeRewards();
        subscribeInvestorInto();
        subscribeNobleInto();
        subscribeVipInto();
        subscribeFanInto();
        subscribeMultiPkGift();
        subscribeGuide();
        subscribeGuardianTopUp();
        subscribeGuardianInto();
        EventBus.getDefault().register(this);
    }

    /**
     * Lifecycle end. Unregistering first stops new items. Clearing running lets each loop finish
     * on its next check, and clearing the disposables cancels the emitters, so their isCancelled
     * checks end the loops as well. Handler callbacks are dropped so nothing fires into a
     * destroyed view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.unload(soundId);
            soundPool.release();
            soundPool = null;
        }
        running = false;
        disposables.clear();
        mainHandler.removeCallbacksAndMessages(null);
        rewardHandlerOne.removeCallbacksAndMessages(null);
        rewardHandlerTwo.removeCallbacksAndMessages(null);
        rewardHandlerThree.removeCallbacksAndMessages(null);
        rewardHandlerFour.removeCallbacksAndMessages(null);
    }

    /**
     * Sorts a typed payload into the queue for its effect kind; REWARD and LUCK carry a reward
     * bean and the other kinds carry room data. Kinds not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEffectReceive(LiveEffectPayload p) {
        switch (p.getEffectType()) {
            case REWARD:
                rewardQueue.add(p.getRewardBean());
                break;
            case LUCK:
                luckQueue.add(p.getRewardBean());
                break;
            case FRAMEANIM:
                // For a one-by-one gift, one copy is queued per unit, so number 3 gives three
                // entries shown in turn and 0 gives none. Otherwise the entry joins a non-empty
                // queue to keep order, or is shown at once when the queue is empty and queued only
                // if the view refuses it.
                if (p.getRoomData().getGift().isIs_onebyone()) {
                    for (int i = 0; i < p.getRoomData().getGift().getNumber(); i++) {
                        frameAnimQueue.add(p.getRoomData());
                    }
                } else if (!frameAnimQueue.isEmpty()) {
                    frameAnimQueue.add(p.getRoomData());
                } else if (!view.showFrameAnim(p.getRoomData(), mainHandler)) {
                    frameAnimQueue.add(p.getRoomData());
                }
                break;
            case LIANG:
                liangQueue.add(p.getRoomData());
                break;
            case INVESTORINTO:
                investorIntoQueue.add(p.getRoomData());
                break;
            case NOBLE_INTO:
                nobleIntoQueue.add(p.getRoomData());
                break;
            case VIP_INTO:
                vipIntoQueue.add(p.getRoomData());
                break;
            case MULTI_PK_GIFT:
                multiPkGiftQueue.add(p.getRoomData());
                break;
            case GUARDIAN_INTO:
                guardianIntoQueue.add(p.getRoomData());
                break;
            case GUARDIAN_TOP_UP:
                // This queue is a plain ArrayList, so the add takes its lock, as clearQueues does.
                synchronized (guardianTopUpQueue) {
                    guardianTopUpQueue.add(p.getRoomData());
                }
                break;
            case FAN_INTO:
                fanIntoQueue.add(p.getRoomData());
                break;
        }
    }
}
