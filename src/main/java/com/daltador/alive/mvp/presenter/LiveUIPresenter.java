/*
 * Drives a live-room screen for a ChatRoomCallback view by combining the event bus, the IM SDK and
 * HTTP calls. bindLiveData caches the room's LiveModule and the flags derived from it, and most
 * getters, builders and event filters read that cached state afterwards. The lifecycle ON_CREATE
 * call registers for EventBus, starts three polling Flowables that feed noble, attention and danmu
 * queues to the main thread one entry at a time, and adds an IM unread listener. ON_DESTROY stops
 * and releases all of these. Most event handlers filter by the current live uid or a type code and
 * forward to the view, while network calls report back through the view or by posting bus events.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.ChatMuteEvent;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.entities.event.LiveGiftSelfEvent;
import com.daltador.alive.common.entities.event.LiveMsgEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoAllSynEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyOnlineRoomEvent;
import com.daltador.alive.common.entities.event.PartyOnlineUserEvent;
import com.daltador.alive.common.entities.event.RechargeSuccessEvent;
import com.daltador.alive.common.entities.event.RoomPopupRechargeEvent;
import com.daltador.alive.common.entities.event.RoomShowRedEvent;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.entities.event.UserAttentionActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserPKActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ReconnectSuccessEvent;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import com.daltador.alive.common.retrofit.module.TaskAddModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.game.GameDelayOpenEvent;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.ChatRoomEventSend;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.help_live.LivePoorEffectType;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.AttentionApplyEvent;
import events.BadgeCountEvent;
import events.BgInfoHolder;
import events.ChatEmptyState;
import events.ChatRoomUserList;
import events.ClearMicEvent;
import events.ComboEvent;
import events.CountHolder;
import events.DialogHolder;
import events.FlagCallbackPairHolder;
import events.LiveLoadSuccessEvent;
import events.GiftListHolder;
import events.GiftListUpdatedEvent;
import events.GiftModuleHolder;
import events.GiftRewardPayload;
import events.GuideDismissEvent;
import events.IndexHolder;
import events.IndexedLabel;
import events.IntCarrier;
import events.IntSlot;
import events.IntValueHolder;
import events.IntWrapper;
import events.ListHolder;
import events.LiveIntentEvent;
import events.LiveListHolder;
import events.LuckyBagIndexHolder;
import events.LuckyBagSlotHolder;
import events.MemberListHolder;
import events.MessageItemsHolder;
import events.MultiTaskEvent;
import events.PackGiftHolder;
import events.PkEmptyHolder;
import events.PkUserHolder;
import events.PkUserViewHolder;
import events.PlaceholderAlpha;
import events.PlaceholderBeta;
import events.PublicChatRoomHolder;
import events.PublicRoomDataHolder;
import events.PublicStringHolder;
import events.PushEvent;
import events.MultiPKRoomEvent;
import events.RoomDataBox;
import events.RoomDataHolder;
import events.RoomDataSlot;
import events.RoomFlagsHolder;
import events.RoomIndexHolder;
import events.RoomPositionHolder;
import events.RoomPositionPair;
import events.RoomRewardHolder;
import events.RoomSlotPair;
import events.SimpleUiEvent;
import events.StringPairHolder;
import events.TabListHolder;
import events.TextCarrier;
import events.TextFlagHolder;
import events.TextHolder;
import events.TextOptions;
import events.TextPair;
import events.TimestampFlagHolder;
import events.VideoChatViewHolder;

import app.common.ItemListHolder;

import okhttp3.RequestBody;

import app.beauty2.ChatRoomState;
import app.beauty2.LiveRoomState;

import app.contract.ChatRoomCallback;
import app.contract.LiveRoomCallback;

/**
 * Answers the view's LiveRoomCallback queries from state it owns. The EventBus subscriber methods
 * below receive events only between subscribe and unsubscribe.
 */
public class LiveUIPresenter implements LiveRoomCallback {
    private boolean micEnabled;
    private ChatRoomCallback view;
    /**
     * Keeps the three queue-pumping loops alive. It is set true in subscribe before they start and
     * false in unsubscribe, so each loop exits on its next check.
     */
    private boolean running;
    /**
     * Set by bindLiveData. Many getters and builders dereference it without a null check, so they
     * need bindLiveData to have run first.
     */
    private LiveModule liveModule;

    /**
     * Noble broadcasts waiting to be shown. Every access locks on the list itself, because the
     * pumping loop reads it from a background thread.
     */
    private final List nobleQueue;
    /**
     * Attention entries waiting to be shown, guarded by the same lock-on-the-list rule as
     * nobleQueue.
     */
    private final List attentionQueue;
    /**
     * Danmu entries. As a Vector each single call is synchronized, so the code reads and writes it
     * without an outer lock.
     */
    private final Vector danmuQueue;

    private boolean talkEnabled;
    /**
     * IM unread message count, written by both IM callbacks and added to noticeCount in
     * getTotalUnread.
     */
    private int unreadMessageCount;

    /**
     * Epoch milliseconds of the last bindLiveData call, from which shouldShowFollowGuide measures
     * elapsed time. It is zero until the first bind.
     */
    private long lastUpdateTime = 0;

    private boolean party = false;
    /**
     * Modes 1 and 2 change behaviour here. Mode 1 enables the follow guide and exits the IM room
     * on destroy, and skips the live timer and attention actions. Mode 2 clears the mysterious
     * setting on bind and filters some lucky-number messages.
     */
    private int pageMode;

    /**
     * Set from SimpleUiEvent. While true, gift sound, vibration and user-info popups are
     * suppressed.
     */
    private boolean simpleUi;
    /**
     * Every gift reward handled in onGiftSendMsgReceive is offered here. As a concurrent queue it
     * accepts calls from any thread.
     */
    private Queue giftRewardQueue = new ConcurrentLinkedQueue<>();
    private boolean shown;
    private int onlineCount;
    private String talkMsg;
    private boolean liveOpen;

    private CompositeDisposable disposables;

    private V2TIMConversationListener conversationListener;

    private ProfileSource profileHolder;

    private SoundPool soundPool;

    /**
     * Unread notice count. It is seeded from LocalDataHelper.countUnread(4), raised by
     * onReceiveNotice and reset by onMarkRead with value 4.
     */
    private int noticeCount;

    private boolean pkGrade;

    /**
     * Sample id returned by SoundPool.load, used later for play and unload.
     */
    private int soundId;

    private boolean manager;
    /**
     * True once the sample has loaded with status 0. Until then, playGiftSound builds a pool and
     * the sound plays from the load callback.
     */
    private boolean soundLoaded;

    /**
     * Current mike countdown, held apart from the composite so startMikeCountdown can refuse a
     * second one and cancelCountdown can stop it.
     */
    private Disposable countdownDisposable;

    private boolean banned;

    /**
     * Wires the view back to this presenter through setPresenter. The queues and the
     * CompositeDisposable exist from here, but no subscription starts until the ON_CREATE
     * lifecycle call.
     */
    public LiveUIPresenter(ChatRoomCallback view, ProfileSource profileHolder, int pageMode) {
        this.view = view;
        this.profileHolder = profileHolder;
        this.pageMode = pageMode;
        nobleQueue = new ArrayList<>();
        danmuQueue = new Vector();
        attentionQueue = new ArrayList<>();
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * Static accessors let separate observer classes such as LiveRecommendObserver reach private
     * state.
     */
    static CompositeDisposable getDisposables(LiveUIPresenter presenter) {
        return presenter.disposables;
    }

    static LiveModule getLiveModuleOf(LiveUIPresenter presenter) {
        return presenter.liveModule;
    }

    static ChatRoomCallback getView(LiveUIPresenter presenter) {
        return presenter.view;
    }

    /**
     * Lets a separate class overwrite the IM unread count. It does not ask the view to refresh.
     */
    static void setUnreadCount(LiveUIPresenter presenter, int count) {
        presenter.unreadMessageCount = count;
    }

    @Override
    public boolean isParty() {
        return party;
    }

    @Override
    public boolean isLiveRoleHost() {
        // The host role is liveRoleId 1. The method returns false before any module or live bean
        // is bound.
        return liveModule != null && liveModule.getLive() != null && liveModule.getLiveRoleId() == 1;
    }

    @Override
    public boolean isPkGrade() {
        return pkGrade;
    }

    @Override
    public int getLiveMikeInvite() {
        // Needs a bound module with a self bean and config, since none of them is null-checked.
        return liveModule.getSelf().getConfig().getLive_mike_invite();
    }

    @Override
    public LiveModule.LiveBean getLiveBean() {
        // Reads the field once into a local, so the null check and the get use the same reference.
        LiveModule module = this.liveModule;
        return module == null ? null : module.getLive();
    }

    @Override
    public LiveRoomState buildRoomInfo(boolean isAudio) {
        // Copies values from the bound module into a new state object. Each setter receives
        // exactly the getter shown even where the names differ, so change both sides together.
        // Needs a bound module.
        LiveRoomState info = new LiveRoomState();
        info.setLiveId(String.valueOf(liveModule.getLive().getUid()));
        // Audio rooms put the viewer's own uid in the title slot; other rooms use the host uid.
        if (isAudio) {
            info.setTitle(String.valueOf(liveModule.getSelf().getUid()));
        } else {
            info.setTitle(String.valueOf(liveModule.getLive().getUid()));
        }
        info.setPlayUrl(liveModule.getLive().getUser().getNickname());
        info.setCoverUrl(String.valueOf(liveModule.getLive().getUser().getUidx()));
        info.setViewers(liveModule.getGift_tag_list());
        info.setHost(liveModule.getSelf());
        info.setModerators(liveModule.getGift_pack_list());
        info.setTag(profileHolder.getProfile().getUid());
        info.setGuests(liveModule.getGift_number_list());
        info.setMutedUsers(liveModule.getRedpacket_list());
        info.setBlockedUsers(liveModule.getGift_pack_number_list());
        info.setLiveBean(liveModule.getLive());
        info.setRecording(liveModule.isIs_fan());
        info.setDuration(liveModule.getFan_level());
        return info;
    }

    @Override
    public void startMikeCountdown(LiveMikeInfo info) {
        // The view decides first whether this mike info may start a countdown at all.
        if (!view.canStartMikeCountdown(info)) {
            return;
        }
        // A countdown that is still running is left alone, so repeated calls never stack timers.
        if (countdownDisposable != null && !countdownDisposable.isDisposed())
            return;
        // Emits ticks 0, 1, 2 and 3 one second apart, starting at once, for about three seconds in
        // all. Ticks are produced on a new thread and handled on the main thread.
        countdownDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> ignoreSubscription(subscription))
                .subscribe(this::onCountdownTick, LogHelper::error);
        // Also added to the composite, so unsubscribe cancels it along with everything else.
        disposables.add(countdownDisposable);
    }

    private static void ignoreSubscription(final org.reactivestreams.Subscription subscription) {
        // 忽略本次订阅
    }

    /**
     * Shows the remaining count and ends on the last tick. For example, tick 1 shows 2, and tick 3
     * shows 0 and then calls onCountdownEnd.
     */
    private void onCountdownTick(Long tick) {
        view.showCountdown(3 - tick);
        if (3 <= tick) {
            view.onCountdownEnd();
        }
    }

    @Override
    public boolean shouldShowFollowGuide() {
        // True only in mode 1, with a bound module that is not yet followed, and more than 180
        // whole seconds after bindLiveData. Integer division truncates: 180999 ms gives 180 and
        // fails, while 181000 ms gives 181 and passes.
        return pageMode == 1 && getLiveModule() != null && !getLiveModule().isIs_follow()
                && (System.currentTimeMillis() - lastUpdateTime) / 1000L > 180L;
    }

    public void bindLiveData(LiveModule liveData) {
        // The timestamp is taken first, so the follow-guide delay counts from this bind.
        lastUpdateTime = System.currentTimeMillis();
        this.liveModule = liveData;
        // The self bean's invisible flag is what the helper's setAdsEnabled receives.
        HPChatContextHelper.getInstance().setAdsEnabled(liveModule.getSelf().isInvisible());
        // In mode 2 the mysterious setting is forced off on the bound self bean, and
        // refreshGiftList below reads that same setting.
        if (liveModule.getSelf().getSetting() != null && pageMode == 2) {
            liveModule.getSelf().getSetting().setIs_mysterious(false);
        }
        this.banned = liveModule.isIs_ban();
        this.talkEnabled = liveModule.isIs_talk();
        this.talkMsg = liveModule.getTalk_msg();
        this.liveOpen = liveModule.getLive().isIs_open();
        this.pkGrade = liveModule.isIs_pk_grade();
        this.manager = liveModule.isIs_manager();
        // Notices of kind 4 are counted locally; onMarkRead with value 4 resets this same counter.
        this.noticeCount = LocalDataHelper.countUnread(4);
        // The IM total arrives asynchronously and may land after this method returns. On error the
        // previous count stays.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                unreadMessageCount = aLong.intValue();
                view.refreshUnread();
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        // The party flag also sets the mic helper's hands-free mode. It affects gift-tag filtering
        // and video-chat mode handling later.
        party = liveData.getLive().isIs_party();
        HPMicStatusHelper.getInstance().setHandsFree(party);
        // The view receives the module before gift usability is recomputed below.
        view.bindLiveModule(liveData);
        // The helper's retries value takes the noble id, or 0 when the viewer has no noble.
        if (liveModule.getSelf().getUser_noble() != null) {
            HPChatContextHelper.getInstance().setRetries(liveModule.getSelf().getUser_noble().getNoble().getId());
        } else {
            HPChatContextHelper.getInstance().setRetries(0);
        }
        refreshGiftList();
    }

    private void refreshGiftList() {
        // Nothing is recomputed when the pack list is absent.
        if (liveModule.getGiftPackList() == null) {
            return;
        }
        // In a party room only the host keeps the tag whose id equals GlobalDef.codeI. The break
        // right after remove keeps the for-each iterator off the changed list.
        if (party && !isLiveRoleHost()) {
            for (LiveModule.GiftTagListBean r : liveModule.getGift_tag_list()) {
                if (r.getId() == GlobalDef.codeI) {
                    liveModule.getGift_tag_list().remove(r);
                    break;
                }
            }
        }

        // Noble gifts need the noble's is_gift flag, which stays false when there is no noble or
        // noble bean.
        boolean isNoble = false;

        if (liveModule.getSelf().getUser_noble() != null && liveModule.getSelf().getUser_noble().getNoble() != null) {
            isNoble = liveModule.getSelf().getUser_noble().getNoble().isIs_gift();
        }

        // The level stays 0 when the grade is missing, which unlocks only gifts whose level floor
        // is 0 or lower.
        int lv = 0;
        if (liveModule.getSelf().getGrade() != null) {
            lv = liveModule.getSelf().getGrade().getLv();
        }

        // A gift is usable when the level reaches its user_lv_from floor; noble gifts also need
        // isNoble. For example, with lv 10 and floor 5, a plain gift is usable but a noble gift is
        // not when isNoble is false.
        for (LiveModule.GiftTagListBean d : liveModule.getGift_tag_list()) {
            for (ILiveGift l : d.getList()) {
                if (l.isIs_noble()) {
                    l.setIs_usable(lv >= l.getUser_lv_from() & isNoble);
                } else {
                    l.setIs_usable(lv >= l.getUser_lv_from());
                }
            }
        }

        // The same usability rule applies to the pack gifts.
        for (ILiveGift li : liveModule.getGift_pack_list()) {
            if (li.isIs_noble()) {
                li.setIs_usable(lv >= li.getUser_lv_from() & isNoble);
            } else {
                li.setIs_usable(lv >= li.getUser_lv_from());
            }
        }

        // Mysterious nobles get a synthetic first entry with id -1 and mode -1 that is always
        // usable. Its noble flag and its in-use or unused label follow the current mysterious
        // setting.
        if (liveModule.getSelf().getUser_noble() != null && liveModule.getSelf().getUser_noble().getNoble().isIs_mysterious()) {
            LiveModule.GiftPackListBean selectedBean = new LiveModule.GiftPackListBean();
            selectedBean.setId(-1);
            selectedBean.setMode(-1);
            selectedBean.setIs_usable(true);
            selectedBean.setIs_noble(liveModule.getSelf().getSetting().isIs_mysterious());
            selectedBean.setName(ContextHelper.getString(liveModule.getSelf().getSetting().isIs_mysterious() ? R.string.in_use : R.string.unused));
            ((List) liveModule.getGiftPackList()).add(0, selectedBean);
        }
    }

    @Override
    public long getRoomId() {
        // Returns 0 when nothing is bound. clearQueues and unsubscribe pass this value to exitRoom
        // as a string.
        return liveModule != null && liveModule.getLive() != null ? liveModule.getLive().getRoomid() : 0;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        view.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on ON_CREATE of the observed lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        LogUtils.verbose(
                "LifeObserver", "fragmentUI:onCreate"
        );
        EventBus.getDefault().register(this);
        // running must be true before initSubscriptions; otherwise each pumping loop would see
        // false and complete at once.
        this.running = true;
        initSubscriptions();
        // Any earlier listener is removed first, so a repeated create leaves exactly one listener
        // registered.
        removeConversationListener();
        this.conversationListener = new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                // The long total is narrowed to int before the view is told to refresh.
                unreadMessageCount = ((int) totalUnreadCount);
                view.refreshUnread();
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    private void initSubscriptions() {
        subscribeDanmuQueue();
        startLiveTimer();
        subscribeAttentionQueue();
        subscribeNobleBroadcast();
    }

    /**
     * Attention pump. A loop on a new thread signals every 100 ms while the queue is non-empty,
     * and dispatchAttention takes at most one entry per signal on the main thread. DROP discards
     * signals the main thread has not yet requested.
     */
    private void subscribeAttentionQueue() {
        disposables.add(
                Flowable
                        .create(this::emitAttention, BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::dispatchAttention, LogWriter::logError)
        );
    }

    @Override
    public void checkPk() {
        // The request carries the viewer's uid. On success the view refreshes its PK state; other
        // outcomes change nothing.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", this.profileHolder.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that unsubscribe cancels the call.
                        getDisposables(LiveUIPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(EmptyModule entity) {
                        if (HttpStatusHelp.isSuccess(entity)) {
                            getView(LiveUIPresenter.this).refreshPkState();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The emitted value is only a wake-up marker, and the entry itself is read later on the main
     * thread. The lock is held just for the emptiness check.
     */
    private void emitAttention(FlowableEmitter<LivePoorEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            synchronized (attentionQueue) {
                if (!attentionQueue.isEmpty()) {
                    emitter.onNext(LivePoorEffectType.ATTENTION);
                }
            }
            // The sleep sets the polling rate, and any exception from it is passed to the emitter.
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                if (emitter.tryOnError(e)) {
                    emitter.onError(e);
                }
            }
        }

        // Reached when running turns false or the subscriber cancels.
        emitter.onComplete();
    }

    /**
     * Peeks at the head and removes it only if the view accepted it. A refused entry stays first
     * and is offered again on the next signal.
     */
    private void dispatchAttention(LivePoorEffectType type) {
        synchronized (attentionQueue) {
            if (!attentionQueue.isEmpty()) {
                ChatRoomData r = (ChatRoomData) attentionQueue.get(0);
                if (view.handleAttention(r)) {
                    attentionQueue.remove(0);
                }
            }
        }
    }

    /**
     * Danmu pump, using the same marker-and-drain pattern as the attention pump but polling every
     * 300 ms.
     */
    private void subscribeDanmuQueue() {
        disposables.add(
                Flowable
                        .create(this::emitDanmu, BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::dispatchDanmu, LogWriter::logError)
        );
    }

    private void emitDanmu(FlowableEmitter<LivePoorEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            // No outer lock is needed here, because each Vector call is synchronized on its own.
            if (!danmuQueue.isEmpty()) {
                emitter.onNext(LivePoorEffectType.DANMU);
            }
            try {
                Thread.sleep(300);
            } catch (Exception e) {
                if (emitter.tryOnError(e)) {
                    emitter.onError(e);
                }
            }
        }

        emitter.onComplete();
    }

    /**
     * Follows the same peek-then-remove rule as dispatchAttention: the head leaves only when the
     * view handles it.
     */
    private void dispatchDanmu(LivePoorEffectType type) {
        if (!danmuQueue.isEmpty()) {
            ChatRoomData r = (ChatRoomData) danmuQueue.get(0);
            if (view.handleDanmu(r)) {
                danmuQueue.remove(0);
            }
        }
    }

    /**
     * Noble broadcast pump, polling every 100 ms with the same marker-and-drain pattern.
     */
    private void subscribeNobleBroadcast() {
        disposables.add(
                Flowable
                        .create(this::emitNobleBroadcast, BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::dispatchNobleBroadcast, LogWriter::logError)
        );
    }

    private void emitNobleBroadcast(FlowableEmitter<LivePoorEffectType> emitter) {
        while (running && !emitter.isCancelled()) {
            synchronized (nobleQueue) {
                if (!nobleQueue.isEmpty()) {
                    emitter.onNext(LivePoorEffectType.NOBLE_BROADCAST);
                }
            }
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                if (emitter.tryOnError(e)) {
                    emitter.onError(e);
                }
            }
        }

        emitter.onComplete();
    }

    /**
     * The queue lock is held while the view is called, so the background loop waits during
     * handleNobleBroadcast.
     */
    private void dispatchNobleBroadcast(LivePoorEffectType type) {
        synchronized (nobleQueue) {
            if (!nobleQueue.isEmpty()) {
                ChatRoomData r = (ChatRoomData) nobleQueue.get(0);
                if (view.handleNobleBroadcast(r)) {
                    nobleQueue.remove(0);
                }
            }
        }
    }

    /**
     * Mode 1 has no live timer.
     */
    private void startLiveTimer() {
        if (pageMode == 1) {
            return;
        }
        // interval emits 0 after the first minute, then 1, 2 and so on each minute, and that count
        // goes to StringUtils.formatLiveTime.
        disposables.add(
                Flowable
                        .interval(1, TimeUnit.MINUTES)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onLiveTimeTick, LogWriter::logError)
        );
    }

    private void onLiveTimeTick(Long time) {
        view.showLiveTime(StringUtils.formatLiveTime(time.intValue()));
    }

    /**
     * Runs on ON_DESTROY and undoes what subscribe set up.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        LogUtils.verbose(
                "LifeObserver", "fragmentUI:destroy"
        );
        // Cleared first, so the pumping loops stop on their next check.
        this.running = false;
        // clear disposes every tracked subscription but keeps the composite usable, so a later
        // subscribe can add to it again.
        this.disposables.clear();
        // The gift sound pool exists only if playGiftSound has built one; it is paused, unloaded
        // and released, then dropped.
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.unload(soundId);
            soundPool.release();
            soundPool = null;
        }
        // Only mode 1 leaves the IM room here, using the room id, which is 0 when nothing is
        // bound.
        if (pageMode == 1) {
            IMHelp.getInstance().exitRoom(String.valueOf(getRoomId()));
        }
        EventBus.getDefault().unregister(this);
        removeConversationListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intentLive(LiveIntentEvent event) {
        view.openLive(event.getIntentData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiBgClick(ChatEmptyState event) {
        view.handleBgClick();
    }

    /**
     * Dispatches room events by their getCount code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIReceive(RoomRewardHolder event) {
        // Each code maps to one view call; codes not listed are ignored.
        switch (event.getCount()) {
            case 1:
                // In mode 2, a type-25 message whose live_uid differs from its live bean's uid is
                // dropped before the lucky number is shown.
                if (event.getRoomData().getType() == 25 && event.getRoomData().getLive_uid() != event.getRoomData().getLive().getUid() && pageMode == 2) {
                    return;
                }
                view.showLuckyNum(event.getRoomData());
                break;
            case 2:
                view.handleRoomEvent(event.getRoomData());
                break;
            case 3:
                view.handleRoomInfo(event.getRoomData());
                break;
            case 5:
                view.refreshRoom();
                break;
            case 6:
                // The online count is cached for getOnlineCount before the view receives the data.
                onlineCount = event.getRoomData().getLive().getOnline();
                view.handleRoomOnline(event.getRoomData());
                break;
            case 4:
                view.handleRoomStatus(event.getRoomData());
                break;
            case 7:
                view.refreshFollowState();
                break;
            case 8:
                view.handleRoomGift(event.getRoomData());
                break;
            case 13:
                view.handleRoomRefresh(event.getRoomData());
                break;
            case 10:
                view.handleRoomItems(event.getItems());
                break;
            case 9:
                view.handleRoomUpdate(event.getRoomData());
                break;
            case 14:
            case 15:
                // A LiveMission is built only when the message carries a mission with an id above
                // 0. Otherwise handleMission receives null along with the message type.
                LiveMission liveMission = null;
                if (event.getRoomData().getLive_mission() != null) {
                    if (event.getRoomData().getLive_mission().getMission_id() > 0) {
                        liveMission = new LiveMission();
                        liveMission.setTask_minute(event.getRoomData().getLive_mission().getTask_minute());
                        liveMission.setTask_value(event.getRoomData().getLive_mission().getTask_value());
                        liveMission.setMission_id(event.getRoomData().getLive_mission().getMission_id());
                        liveMission.setUid(event.getRoomData().getLive_mission().getUid());
                        LiveMission.Mission mission = new LiveMission.Mission();
                        mission.setTask_minute(event.getRoomData().getLive_mission().getMission_task_minute());
                        mission.setType(event.getRoomData().getLive_mission().getMission_type());
                        mission.setCycle(event.getRoomData().getLive_mission().getMission_cycle());
                        mission.setUnit_zh_cn(event.getRoomData().getLive_mission().getMission_unit_zh_cn());
                        mission.setUnit_ar(event.getRoomData().getLive_mission().getMission_unit_ar());
                        mission.setUnit_vi(event.getRoomData().getLive_mission().getMission_unit_vi());
                        mission.setUnit_en(event.getRoomData().getLive_mission().getMission_unit_en());
                        liveMission.setMission(mission);
                    }
                }
                view.handleMission(event.getRoomData().getType(), liveMission);
                break;
            case 16:
                view.handleRichPoint(event.getRichPoint());
                break;
            case -1:
                // Code -1 sends an agreement to the sender's voice apply for the current live uid;
                // code -2 below does the same for a video-chat apply.
                RequestBody params = new RequestBodyBuilder()
                        .put("live_uid", getLiveUid())
                        .put("apply_uid", event.getRoomData().getSend().getUid())
                        .put("uid", this.profileHolder.getProfile().getUid())
                        .build();
                RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                        .liveVoiceApplyAgree(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(EmptyModule entity) {
                                HttpStatusHelp.isSuccess(entity);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case -2:
                RequestBody agreeParams = new RequestBodyBuilder()
                        .put("live_uid", getLiveUid())
                        .put("apply_uid", event.getRoomData().getSend().getUid())
                        .put("uid", this.profileHolder.getProfile().getUid())
                        .build();
                RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                        .videoChatApplyAgree(agreeParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(EmptyModule entity) {
                                HttpStatusHelp.isSuccess(entity);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case -3:
                // Code -3 only resets the room state in the view.
                view.resetRoomState();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceive(LiveMsgEvent event) {
        // Types 22 and 23 grant and revoke manager, and types 2 and 3 set and clear banned. Each
        // applies only when the message's live uid is the current room's.
        switch (event.getData().getType()) {
            case 22:
                if (getLiveUid() == event.getData().getLive().getUid()) {
                    this.manager = true;
                }
                break;
            case 23:
                if (getLiveUid() == event.getData().getLive().getUid()) {
                    this.manager = false;
                }
                break;
            case 2:
                if (getLiveUid() == event.getData().getLive().getUid()) {
                    this.banned = true;
                }
                break;
            case 3:
                if (getLiveUid() == event.getData().getLive().getUid()) {
                    this.banned = false;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNobleBroadcastReceive(PublicRoomDataHolder event) {
        // Adds under the same lock the pump uses; dispatchNobleBroadcast shows the entry later.
        synchronized (nobleQueue) {
            nobleQueue.add(event.getRoomData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionReceive(IntValueHolder event) {
        view.handleAction(event.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMicActionReceive(UserMicActionReceiveEvent event) {
        // Events for another room are dropped, first by the live_voice uid and then by the live
        // uid, each checked only when present.
        if (event.getData().getLive_voice() != null) {
            if (event.getData().getLive_voice().getUid() != getLiveUid()) {
                return;
            }
        }
        if (event.getData().getLive() != null) {
            if (event.getData().getLive().getUid() != getLiveUid()) {
                return;
            }
        }

        // A mysterious sender's nickname and avatar are replaced in the event data before any view
        // call or toast sees it.
        if (event.getData().getSend() != null && event.getData().getSend().getSetting() != null && event.getData().getSend().getSetting().isIs_mysterious()) {
            event.getData().getSend().setNickname(ContextHelper.getString(R.string.mysterious));
            event.getData().getSend().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
        }

        // Only event type 1 is handled. Within it, 206 only shows a toast, and the other listed
        // codes reach handleUserMic.
        if (event.getType() == 1) {
            switch (event.getData().getType()) {
                case 200:
                case 201:
                case 208:
                case 209:
                case 213:
                case 214:
                    view.handleUserMic(event.getData());
                    break;
                case 206:
                    ContextHelper.showToastFromResource(R.string.mic_apply_agree, Toast.LENGTH_LONG);
                    break;
                case 207:
                    ContextHelper.showToastFromResource(R.string.mic_apply_refuse, Toast.LENGTH_LONG);
                    view.handleUserMic(event.getData());
                    break;
                case 202:
                    // The format string receives the sender's nickname.
                    ContextHelper.showToast(String.format(ContextHelper.getString(R.string.invite_agree), event.getData().getSend().getNickname()), Toast.LENGTH_LONG);
                    view.handleUserMic(event.getData());
                    break;
                case 203:
                    ContextHelper.showToast(String.format(ContextHelper.getString(R.string.invite_decline), event.getData().getSend().getNickname()), Toast.LENGTH_LONG);
                    view.handleUserMic(event.getData());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMicActionReceive(RoomIndexHolder event) {
        view.handleMicAction(event.getRoomData());
    }

    /**
     * Has no thread mode, so it runs on the thread that posted the event.
     */
    @Subscribe
    public void onMicVoiceReceive(ListHolder event) {
        view.handleMicVoice(event.getItems());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(LiveListHolder event) {
        // Swiping to another live leaves the IM room and empties every queue before the view
        // resets.
        clearQueues();
        view.resetLive();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPKActionReceive(UserPKActionReceiveEvent event) {
        Log.d("LiveUIPresenter", "onUserPKActionReceive Event Type = " + event.getType() + "  msgType = " + event.getData().getType());
        // Type 1 carries message data and type 2 a PK info object; other types are ignored.
        switch (event.getType()) {
            case 1:
                view.handlePkData(event.getData());
                break;
            case 2:
                view.handlePkInfo(event.getInfo());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChatUserEvent(PartyOnlineUserEvent event) {
        view.handleAudioUser(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChatRoomEvent(PartyOnlineRoomEvent event) {
        view.handleAudioRoom(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAttentionActionReceive(UserAttentionActionReceiveEvent event) {
        // Mode 1 ignores attention actions; otherwise only type 1 with message types 12 to 14
        // reaches the view.
        if (pageMode == 1) {
            return;
        }
        switch (event.getType()) {
            case 1:
                switch (event.getData().getType()) {
                    case 12:
                    case 13:
                    case 14:
                        view.handleAttentionAction(event.getData());
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAttentionActionReceive(RoomSlotPair event) {
        // Only index 27 is enqueued, and the attention pump shows it later.
        switch (event.getIndex()) {
            case 27:
                synchronized (attentionQueue) {
                    attentionQueue.add(event.getRoomData());
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatRoomActionReceive(RoomPositionHolder event) {
        // Positions 300 to 312 inclusive all go to the same view call.
        switch (event.getPosition()) {
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
            case 312:
                view.handleVideoChatRoom(event.getRoomData());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatActionReceive(VideoChatActionReceiveEvent event) {
        switch (event.getType()) {
            case 1:
                // Uses the same room filter as the mic handler, with live_multi in place of
                // live_voice.
                if (event.getData().getLive_multi() != null) {
                    if (event.getData().getLive_multi().getUid() != getLiveUid()) {
                        return;
                    }
                }
                if (event.getData().getLive() != null) {
                    if (event.getData().getLive().getUid() != getLiveUid()) {
                        return;
                    }
                }
                // 502 and 503 add a toast, and every message in this branch still reaches
                // handleVideoChatData.
                switch (event.getData().getType()) {
                    case 502:
                        ContextHelper.showToast(String.format(ContextHelper.getString(R.string.invite_agree), event.getData().getSend().getNickname()), Toast.LENGTH_LONG);
                        break;
                    case 503:
                        ContextHelper.showToast(String.format(ContextHelper.getString(R.string.invite_decline), event.getData().getSend().getNickname()), Toast.LENGTH_LONG);
                        break;
                }
                view.handleVideoChatData(event.getData());
                break;
            case 2:
                // UI types 4 to 7 go to the view. Outside party rooms, video-chat mode is turned
                // off whatever the UI type.
                if (event.getUiType() == 6 || event.getUiType() == 7 || event.getUiType() == 4 || event.getUiType() == 5) {
                    view.handleVideoChatEvent(event);
                }
                if (!party) {
                    view.setVideoChatMode(false);
                }
                break;
            case 3:
                // UI types 1, 3 and 9 go to the view as invites. Outside party rooms, video-chat
                // mode is turned on.
                if (event.getUiType() == 1 || event.getUiType() == 3 || event.getUiType() == 9) {
                    view.handleVideoChatInvite(event);
                }
                if (!party) {
                    view.setVideoChatMode(true);
                }
                break;
        }
    }

    /**
     * Has no thread mode, so like onAudioChatVoiceReceive below it runs on the posting thread.
     */
    @Subscribe
    public void onVideoChatVoiceReceive(GiftListHolder event) {
        view.handleVideoVoice(event.getGifts());
    }

    @Subscribe
    public void onAudioChatVoiceReceive(MemberListHolder event) {
        view.handleAudioVoice(event.getMembers());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHostOpeMuteEvent(VideoChatHostOpeMuteEvent event) {
        view.handleHostMute(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHostOpeVideoEvent(VideoChatHostOpeVideoEvent event) {
        view.handleHostVideo(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatUiActionReceive(VideoChatViewHolder event) {
        view.handleVideoChatView(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowStartPk(PkUserHolder event) {
        view.showStartPk(event.getPkUser());
    }

    @Override
    public LiveModule.SelfBean getSelfBean() {
        // Returns the bound self bean itself after copying the module's fan level, type and lamp
        // name onto it, so every caller shares the updated object.
        LiveModule.SelfBean sb = liveModule.getSelf();
        sb.setFan_level(liveModule.getFan_level());
        sb.setFan_level_type(liveModule.getFan_level_type());
        sb.setFan_lamp_name(liveModule.getFan_lamp_name());
        return sb;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkAgainEvent(PlaceholderAlpha event) {
        view.handlePkAgain();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkStartEvent(IntCarrier event) {
        view.handlePkStart(event.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePKActionReceive(RoomPositionPair event) {
        view.handlePkAction(event.getRoomData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePkMatchReceive(TextHolder event) {
        view.handlePkMatch(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKUiReceive(PkUserViewHolder event) {
        view.handleMultiPkUi(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKRoomReceive(MultiPKRoomEvent event) {
        view.handleMultiPkRoom(event.getRoomData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskGuide(IntSlot event) {
        // Value 1 always shows the guide, value 3 is suppressed while banned, and other values are
        // ignored.
        switch (event.getValue()) {
            case 1:
                view.showTaskGuide(event.getValue());
                break;
            case 3:
                if (banned) {
                    return;
                }
                view.showTaskGuide(event.getValue());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEventReceive(PushEvent event) {
        // Push codes map to view states: 0 to 1, 1101 to 2 and 1102 to 3. Code -8 is reported as
        // invalid, and other codes are ignored.
        switch (event.getCode()) {
            case -8:
                view.onPushInvalid();
                break;
            case 0:
                view.showPushState(1);
                break;
            case 1101:
                view.showPushState(2);
                break;
            case 1102:
                view.showPushState(3);
                break;
        }
    }

    @Subscribe
    public void onSimpleUiReceive(SimpleUiEvent event) {
        // Runs on the posting thread. The flag is cached first, so the sound, vibration and
        // user-info checks read the new value.
        simpleUi = event.isSimpleUi();
        view.setSimpleUi(event.isSimpleUi());
    }

    /**
     * Status 0 means the sample loaded. Only then is it marked ready and played once at full
     * volume, priority 1, with no loop and at normal rate.
     */
    private void onSoundLoaded(SoundPool pool, int sampleId, int status) {
        if (status == 0) {
            soundLoaded = true;
            pool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    private void playGiftSound() {
        if (simpleUi) {
            return;
        }
        // The first call builds a single-stream pool on the music stream and starts loading, and
        // the sound plays from onSoundLoaded when loading completes. Later calls play directly.
        if (!soundLoaded) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attributesBuilder.build());
            soundPool = builder.build();
            soundId = soundPool.load(view.getContext(), R.raw.prize, 1);
            soundPool.setOnLoadCompleteListener(this::onSoundLoaded);
        } else {
            LogUtils.verbose("IMHelp", "result:" + soundPool.play(soundId, 1, 1, 1, 0, 1));
        }
    }

    private void vibrate() {
        if (simpleUi) {
            return;
        }
        // Vibrates for 300 ms when a vibrator service is available.
        Vibrator vibrator = (Vibrator) ContextHelper.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSendAfter(GiftModuleHolder event) {
        // Sound and vibration each need both the reward flag and the matching user setting. The
        // view is told about the gift even when there is no reward bean.
        if (event.getGiftModule() != null) {
            LiveSendGiftModule.GiftRewardBean rewardBean = event.getGiftModule().getGift_reward();
            if (rewardBean != null) {
                if (rewardBean.isIs_sound()) {
                    if (liveModule.getSelf().getSetting().isIs_gift_sound()) {
                        playGiftSound();
                    }
                }
                if (rewardBean.isIs_shock()) {
                    if (liveModule.getSelf().getSetting().isIs_gift_shock()) {
                        vibrate();
                    }
                }
            }
            view.handleGiftSent(event.getGiftModule());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComboReceive(ComboEvent event) {
        view.handleCombo(liveModule, event.getGiftId(), event.getComboCount(), event.getSendCount(), event.getComboId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSendMsgReceive(GiftRewardPayload event) {
        ChatRoomData l = event.getRoomData();
        if (l != null) {
            // The room data is retyped as 2 before it is sent as a chat room event with the bound
            // module.
            l.setType(2);
            ChatRoomEventSend.sendEvent(IMChatRoomHelp::parseMsgData, liveModule, l);
        }
        LiveSendGiftModule.UserGiftRewardBean r = event.getRewardBean();
        if (r != null) {
            // Looks up the gift name by id across all tags, and the success flag breaks the outer
            // loop after the first hit. With no match, the name stays as received.
            if (liveModule.getGift_tag_list() != null && !liveModule.getGift_tag_list().isEmpty()) {
                for (LiveModule.GiftTagListBean g : liveModule.getGift_tag_list()) {
                    boolean success = false;
                    for (ILiveGift item : g.getList()) {
                        if (item.getId() == r.getGift_id()) {
                            success = true;
                            r.setGift_name(item.getName());
                            break;
                        }
                    }
                    if (success) {
                        break;
                    }
                }
            }
            // Queued and handed to the view whether or not a name was found.
            giftRewardQueue.offer(r);
            view.handleGiftMsg(r);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewLiveChange(LiveGiftSelfEvent event) {
        ChatRoomData d = event.getData();
        if (d != null) {
            // Does the same retype-and-send as onGiftSendMsgReceive, without any reward handling.
            d.setType(2);
            ChatRoomEventSend.sendEvent(IMChatRoomHelp::parseMsgData, liveModule, d);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagderCountChange(BadgeCountEvent event) {
        // Only types 1 and 2 update a badge.
        switch (event.getType()) {
            case 1:
            case 2:
                view.updateBadgeCount(event.getTarget(), event.getCount());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkRead(IntWrapper event) {
        switch (event.getValue()) {
            // Value 4 matches the notice kind counted in bindLiveData and clears that count.
            case 4:
                this.noticeCount = 0;
                view.refreshUnread();
                break;
        }
    }

    @Override
    public boolean isMicEnabled() {
        return micEnabled;
    }

    @Override
    public void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckBagAddReceive(LuckyBagSlotHolder event) {
        Log.d("LuckyBagList_debug", "onLuckBagAddReceive ");
        view.addLuckyBag(event.getLuckyBag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckBagInfosReceive(TabListHolder event) {
        Log.d("LuckyBagList_debug", "onLuckyBagInfoReceive " + event.getTabs().size());
        view.updateLuckyBags(event.getTabs());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckBagEndReceive(LuckyBagIndexHolder event) {
        Log.d("LuckyBagList_debug", "onLuckBagEndReceive ");
        // Index -1 clears all lucky bags; any other index ends only the bag carried by the event.
        if (event.getIndex() == -1) {
            view.clearLuckyBag();
        } else {
            view.onLuckyBagEnded(event.getLuckyBag());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveCallCancel(TextPair event) {
        // Cancels a PK invite, sending the event's first and second strings as uid and invite_uid.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", event.getFirst())
                .put("invite_uid", event.getSecond())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkInviteCancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposables(LiveUIPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(EmptyModule res) {
                        HttpStatusHelp.isSuccess(res);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLoadSuccess(LiveLoadSuccessEvent event) {
        view.handleLiveLoaded();
    }

    public void clearQueues() {
        // Leaves the current IM room and clears the helper's guardian and chat background, then
        // empties the queues. The noble and attention queues are cleared under their locks.
        IMHelp.getInstance().exitRoom(String.valueOf(getRoomId()));
        HPChatContextHelper.getInstance().setGuardianInfo(null);
        HPChatContextHelper.getInstance().setChatBgInfo(null);
        danmuQueue.clear();
        synchronized (nobleQueue) {
            nobleQueue.clear();
        }
        synchronized (attentionQueue) {
            attentionQueue.clear();
        }
    }

    @Override
    public boolean isOpen() {
        return this.liveOpen;
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    @Override
    public String getTalkMsg() {
        // The talk message and its enabled flag are both cached at bind time.
        return talkMsg;
    }

    @Override
    public boolean isTalkEnabled() {
        return this.talkEnabled;
    }

    public int getOnlineCount() {
        // Last online count taken from a code-6 room event; it stays 0 until one arrives.
        return onlineCount;
    }

    @Override
    public void followAnchor() {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", liveModule.getSelf().getUid())
                .put("follow_uid", liveModule.getLive().getUid())
                .put("live_uid", liveModule.getLive().getUid());
        // noble_id is sent only when the noble id is positive.
        int nobleId = 0;
        if (liveModule.getSelf().getUser_noble() != null) {
            nobleId = liveModule.getSelf().getUser_noble().getNoble().getId();
        }
        if (nobleId > 0) {
            builder.put("noble_id", nobleId);
        }
        RequestBody p = builder.build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .followAdd(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposables(LiveUIPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(BaseModule res) {
                        // On success the task progress is recorded and the host marked followed,
                        // which hides the Follow control. The first-follow event is tracked only
                        // once, guarded by the PowerConfig flag.
                        if (HttpStatusHelp.isSuccess(res)) {
                            LocalDataHelper.updateTaskProgress(18, 10, 1, 0, String.valueOf(liveModule.getLive().getUid()));
                            view.updateFollow(true);
                            if (!PowerConfig.getInstance().IsFollow()) {
                                PowerConfig.getInstance().putIsFollow(true);
                                AdjustUtils.trackEvent(AdjustUtils.firstFollowHost);
                            }
                            ContextHelper.showToastFromResource(R.string.fans_club_follow_success, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public ChatRoomState getChatRoomState() {
        // Built from the bound module in the same way as buildRoomInfo. setHost receives
        // getSelfBean, which also updates the fan fields on the self bean.
        ChatRoomState ha = new ChatRoomState();
        ha.setRoomId(String.valueOf(liveModule.getLive().getUid()));
        ha.setStartTime(liveModule.getLive().getRoomid());
        ha.setRoomName(liveModule.getLive().getUser().getNickname());
        ha.setHost(getSelfBean());
        ha.setType(liveModule.getSelf().getConfig().getLive_danmu_gold());
        ha.setPageNum(liveModule.getSelf().getConfig().getLive_noble_danmu_gold());
        ha.setPageSize(liveModule.getSelf().getConfig().getLive_danmu_overall_gold());
        ha.setRoomCover(this.profileHolder.getProfile().getUid());
        ha.setAdmins(liveModule.getSelf().getUser_pack_list());
        ha.setDescription(liveModule.getLive().getBegin_dateline());
        ha.setViewers(liveModule.getSpeak_list());
        return ha;
    }

    @Override
    public int getLiveUid() {
        // Returns 0 when nothing is bound, so room filters that compare against it reject events
        // until bindLiveData has run.
        if (liveModule != null && liveModule.getLive() != null) {
            return liveModule.getLive().getUid();
        }
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUpdate(TextFlagHolder event) {
        // Only updates for the current live uid, compared as text, change the follow state.
        if (!event.getText().equals(String.valueOf(getLiveUid()))) {
            return;
        }
        view.updateFollow(event.getEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerRed(RoomShowRedEvent event) {
        view.refreshBannerRed();
    }

    @Override
    public void loadBannerRed(List list) {
        // Null or empty lists send nothing. Otherwise the list is sent as JSON under urls, and
        // only a ret of 0 reaches the view.
        if (list != null && !list.isEmpty()) {
            String urls = new Gson().toJson(list);
            RequestBody params = new RequestBodyBuilder()
                    .put("uid", IMHelp.getInstance().getLoginUser())
                    .put("urls", urls)
                    .build();
            RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class)
                    .bannerListRed(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BannerListRedModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BannerListRedModule res) {
                            if (res.getRet() == 0) {
                                getView(LiveUIPresenter.this).onBannerListRed(res);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUserInfo(TextOptions event) {
        if (simpleUi) {
            return;
        }
        // flagTwo takes priority. flagOne opens another user's info unless the text is the
        // viewer's own uid, and everything else shows self info.
        if (event.isFlagTwo()) {
            view.showUserCard(event.getText());
        } else if (event.isFlagOne() && !event.getText().equals(profileHolder.getProfile().getUid())) {
            view.showOtherUserInfo(event.getText());
        } else {
            view.showSelfInfo(event.getText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recharge(PlaceholderBeta event) {
        view.handleRecharge();
    }

    @Override
    public void setFollowed(boolean followed) {
        // Ignored before a module is bound; the flag it sets is read by shouldShowFollowGuide.
        if (liveModule != null) {
            liveModule.setIs_follow(followed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBox(GuideDismissEvent event) {
        // Reloads the box status for the current live uid.
        loadRoomBoxStatus(getLiveUid());
    }

    @Override
    public void loadRoomBoxStatus(int uid) {
        // The key is sent spelled liveUId, exactly as written.
        RequestBody p = new RequestBodyBuilder().put("uid", profileHolder.getProfile().getUid()).put("liveUId", uid).build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .inRoomBoxStatus(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BoxStatusModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposables(LiveUIPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(BoxStatusModule res) {
                        if (HttpStatusHelp.isSuccess(res)) {
                            view.showRoomBox(res);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadSpinBoxStatus(int uid) {
        // Uses the same request shape as loadRoomBoxStatus but calls another endpoint; success
        // goes to showSpinBox.
        RequestBody p = new RequestBodyBuilder().put("uid", profileHolder.getProfile().getUid()).put("liveUId", uid).build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .inSpinInRoomBox(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BoxStatusModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposables(LiveUIPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(BoxStatusModule res) {
                        if (HttpStatusHelp.isSuccess(res)) {
                            view.showSpinBox(res);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(TimestampFlagHolder event) {
        view.updateGold(event.getTimestamp());
    }

    @Override
    public void completeTask(TaskInfo item) {
        // task_id is fixed at 12. On success the tasks refresh, and the returned self bean and
        // pack list are posted on the bus.
        RequestBody p = new RequestBodyBuilder().put("task_id", 12).put("uid", profileHolder.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .taskAdd(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskAddModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaskAddModule res) {
                        if (HttpStatusHelp.isSuccess(res)) {
                            view.refreshTask();
                            EventBus.getDefault().post(new ChatRoomUserList(res.getSelf(), res.getGift_pack_list()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadPackGiftList(final boolean needGuide) {
        // Success posts a PackGiftHolder, which this class also receives in updateBagGift.
        // needGuide travels with it and also triggers a tracking event.
        RequestBody p = new RequestBodyBuilder().put("uid", profileHolder.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .packetGiftList(p)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackGiftListModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PackGiftListModule res) {
                        if (HttpStatusHelp.isSuccess(res)) {
                            if (needGuide) {
                                AdjustUtils.trackEvent(AdjustUtils.sendGiftGuide);
                            }
                            EventBus.getDefault().post(new PackGiftHolder(res, needGuide));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserChatBg(BgInfoHolder event) {
        if (liveModule != null) {
            // Writes the new background into the bound self bean and publishes that bean to the
            // chat helper; skipped before bind.
            liveModule.getSelf().getUser_chat_bg().setChat_bg(event.getBgInfo());
            HPChatContextHelper.getInstance().setChatBgInfo(liveModule.getSelf().getUser_chat_bg());
        }
    }

    @Override
    public boolean isBanned() {
        return banned;
    }

    @Override
    public void closeVideoChat() {
        // Acts only while the mic helper reports connecting. On success it clears connecting and
        // recording, posts IndexHolder(3) and notifies the view.
        if (HPMicStatusHelper.getInstance().isConnecting()) {
            RequestBody params = new RequestBodyBuilder()
                    .put("uid", profileHolder.getProfile().getUid())
                    .put("is_open", false)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .videoChatEdit(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VideoChatEditModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            getDisposables(LiveUIPresenter.this).add(d);
                        }

                        @Override
                        public void onNext(VideoChatEditModule entity) {
                            if (HttpStatusHelp.isSuccess(entity)) {
                                HPMicStatusHelper.getInstance().setConnecting(false);
                                HPMicStatusHelper.getInstance().setRecording(false);
                                EventBus.getDefault().post(new IndexHolder(3));
                                view.onVideoChatClosed();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public int getTotalUnread() {
        // For example, 2 notices and 5 IM messages give 7.
        return noticeCount + unreadMessageCount;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userProfile(PublicStringHolder event) {
        view.handleUserProfile(event.getText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userChat(StringPairHolder event) {
        view.handleUserChat(event.getFirst(), event.getSecond());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(FlagCallbackPairHolder event) {
        // Events without a callback are not counted.
        if (event.getCallback() == null) {
            return;
        }
        noticeCount++;
        view.refreshUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtReceive(IndexedLabel event) {
        view.handleAtMessage(event.getIndex(), event.getLabel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckyNumEvent(RoomDataSlot event) {
        ChatRoomData l = event.getRoomData();
        // Updates the stored lucky number before showing it.
        view.updateLuckyNum(l);
        view.showLuckyNum(l);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMedalListEvent(ItemListHolder event) {
        if (liveModule != null) {
            // Replaces the self bean's medal list and sets the same bean back on the module;
            // skipped before bind.
            LiveModule.SelfBean selfBean = liveModule.getSelf();
            selfBean.setUser_medal_list_new(event.getItems());
            liveModule.setSelf(selfBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionApply(AttentionApplyEvent event) {
        view.showAttentionApply();
    }

    @Override
    public void cancelAttentionApply() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .attentionApplyCancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposables(LiveUIPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(EmptyModule res) {
                        if (HttpStatusHelp.isSuccess(res)) {
                            view.onAttentionCancelled();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLiveUserInfoEvent(ShowLiveUserInfoEvent event) {
        view.showUserInfoEvent(event);
    }

    @Override
    public boolean isManager() {
        // Set at bind time and toggled by message types 22 and 23.
        return manager;
    }

    @Override
    public void turnOffPartyUser(int position) {
        // Both uid and to_uid are the logged-in IM user, sent with the bound live uid and the
        // given position.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", IMHelp.getInstance().getLoginUser())
                .put("live_uid", liveModule.getLive().getUid())
                .put("position", position)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .partyUserOff(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposables(LiveUIPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(EmptyModule res) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean isSimpleUi() {
        return simpleUi;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTaskCount(CountHolder event) {
        view.updateTaskCount(event.getCount());
    }

    @Override
    public LiveModule getLiveModule() {
        return liveModule;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiTaskReceive(MultiTaskEvent event) {
        throw null;
    }

    public void setVisibleState(boolean visible) {
        view.updateVisibleState(visible);
    }

    @Override
    public void cancelCountdown() {
        // Only a running countdown is disposed, and only then is onCountdownEnd called, so a
        // second cancel does nothing.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            view.onCountdownEnd();
        }
    }

    @Override
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestClear(ClearMicEvent event) {
        view.clearRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rechargeCallback(RechargeSuccessEvent event) {
        // This method and onRechargeSuccess both receive every RechargeSuccessEvent.
        MainViewModel model = ViewModelHelper.getInstance().get(MainViewModel.class);
        model.loadUserWealth();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSuccess(RechargeSuccessEvent event) {
        MainViewModel model = ViewModelHelper.getInstance().get(MainViewModel.class);
        if (model != null) {
            // One specific product id also claims the new-user gift for the viewer and tracks the
            // purchase. Wealth is reloaded for any product.
            if (event.getProductId().equals("new_user_gift_2025")) {
                model.claimNewGuyGift(profileHolder.getProfile().getUid());
                AdjustUtils.trackEvent(AdjustUtils.buyPackSuccessfully);
            }
            model.loadUserWealth();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBagGift(PackGiftHolder event) {
        // Runs only for a non-empty server list. Each bound pack gift takes the server's
        // free_number, or 0 if the server omits it, and server gifts not yet bound are appended as
        // new pack beans. For example, bound A and B with server B at 3 and C at 2 gives A 0, B 3,
        // and a new C at 2.
        if (event.getPackGiftList() != null && !event.getPackGiftList().getList().isEmpty()) {
            List<PackGiftListModule.ListBean> gift = event.getPackGiftList().getList();
            boolean isAdd = false;

            if (gift.isEmpty()) {
                for (ILiveGift g : liveModule.getGift_pack_list()) {
                    g.setFree_number(0);
                }
            } else {
                for (ILiveGift g : liveModule.getGift_pack_list()) {
                    isAdd = false;
                    for (PackGiftListModule.ListBean l : gift) {
                        if (g.getId() == l.getId()) {
                            g.setFree_number(l.getFree_number());
                            isAdd = true;
                            break;
                        }
                    }
                    if (!isAdd) {
                        g.setFree_number(0);
                    }
                }

                for (PackGiftListModule.ListBean l : gift) {
                    isAdd = false;
                    for (ILiveGift g : liveModule.getGift_pack_list()) {
                        if (g.getId() == l.getId()) {
                            isAdd = true;
                            break;
                        }
                    }
                    if (!isAdd) {
                        LiveModule.GiftPackListBean listBean = new LiveModule.GiftPackListBean();
                        listBean.setIs_pack(true);
                        listBean.setFree_number(l.getFree_number());
                        listBean.setId(l.getId());
                        listBean.setName(l.getName());
                        listBean.setImage(l.getImage());
                        listBean.setMark(l.getMark());
                        listBean.setMode(l.getMode());
                        listBean.setTag_id(l.getTag_id());
                        listBean.setType(l.getType());
                        listBean.setIs_batch(l.isIs_batch());
                        listBean.setIs_combo(l.isIs_combo());
                        listBean.setIs_noble(l.isIs_noble());
                        listBean.setCombo_countdown(l.getCombo_countdown());
                        ((List) liveModule.getGiftPackList()).add(listBean);
                    }
                }
            }
            // Two bus events announce the updated list once the merge is done.
            EventBus.getDefault().post(new PkEmptyHolder());
            EventBus.getDefault().post(new GiftListUpdatedEvent());
        }
        // The view refreshes the bag whenever the event is marked selected, whether or not a merge
        // happened.
        if (event.getSelected()) {
            view.refreshBagGift();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmuReceive(PublicChatRoomHolder event) {
        // A Vector add needs no extra lock; dispatchDanmu shows the entry later.
        danmuQueue.add(event.getRoomData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameWebViewClose(GameDelayOpenEvent event) {
        view.onGameDelayOpen(event.getDelay());
    }

    /**
     * Has no thread mode, so the view is called on the posting thread.
     */
    @Subscribe
    public void onWebDialogReceive(TextCarrier event) {
        view.showWebDialog(event.getText());
    }

    private void removeConversationListener() {
        // Does nothing when no listener is set. Otherwise it unregisters the listener from the IM
        // SDK and forgets it, so the next subscribe starts fresh.
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePopupRecharge(RoomPopupRechargeEvent event) {
        view.showRechargePopup(event.isShowConfirm(), event.getRechargeScenario());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWantToCloseVideoChat(DialogHolder event) {
        view.handleCloseVideoChat(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMicLucky(RoomDataBox event) {
        view.handleMicLucky(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveValueReceive(RoomDataHolder event) {
        view.handleActiveValue(event.getRoomData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLiveMultiCreditRankEvent(MultiCreditRankMsgInfoEvent event) {
        view.handleCreditRank(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLiveMultiCreditRankAllSynEvent(MultiCreditRankMsgInfoAllSynEvent event) {
        view.handleCreditRankAll(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLivePartyCreditRankEvent(PartyCreditRankMsgInfoEvent event) {
        view.handlePartyCreditRank(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLiveUserSyncEvent(MessageItemsHolder event) {
        view.handleUserSync(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFollowEvent(FollowEvent event) {
        view.handleFollowEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveReconnectSuccess(ReconnectSuccessEvent event) {
        // After a reconnect, the IM group for the current room id is rejoined, but only when a
        // live is bound.
        if (liveModule != null && liveModule.getLive() != null) {
            IMHelp.getInstance();
            IMHelp.rejoinGroupIfNeeded(String.valueOf(getRoomId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChatMuteEvent(ChatMuteEvent event) {
        // Asks the shared view model to reload the chat mute state.
        MainViewModel model = ViewModelHelper.getInstance().get(MainViewModel.class);
        model.loadChatMute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommonTipEvent(CommonTipEvent event) {
        view.showCommonTip(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUpdateFanLevel(RoomUserFanLevelUpdateEvent event) {
        view.handleFanLevelUpdate(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBecomeFan(RoomUserBecomeFanEvent event) {
        view.handleBecomeFan(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBatchGiftEvent(RoomFlagsHolder eventx) {
        view.handleBatchGift(eventx);
    }
}
