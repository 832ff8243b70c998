/*
 * Drives the live-room gift panel. It tracks which gift is selected and how many to send, marks
 * gifts usable from the user's level, noble status and fan level, and sends gifts through the
 * Retrofit live API either to the room's receiver or to a list of receivers. The view calls in
 * through the LiveRoomControlView methods, while EventBus events update gold, noble data, fan
 * level, connection state and the tag page. subscribe must run on ON_CREATE to register for those
 * events and start the lucky-gift loop, and unsubscribe on ON_DESTROY to stop both. Combo and
 * batch gifts add taps to batchCount, and a 100 ms interval sends the total when its countdown
 * ends; changing the selection or destroying the presenter sends any pending total first. Tag
 * lists, the getModerators gift list and the gold on getHost all live in the shared LiveRoomState,
 * which this class reads and mutates in place.
 */
package com.daltador.alive.mvp.presenter;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.apollo.entities.ClientConfig;
import com.daltador.alive.apollo.entities.NoviceGuide;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.entities.event.UserLuckReceiveEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_live.LivePoorEffectType;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;

import app.apollo.ApolloConfig;
import app.beauty2.LiveRoomState;
import app.beauty2.NumItem;
import app.contract.LiveGiftView;
import app.contract.LiveRoomControlView;

import events.ComboEvent;
import events.GiftListUpdatedEvent;
import events.GiftTagSelectEvent;
import events.PkEmptyHolder;
import events.MultiPKRoomEvent;
import events.RoomDataFlags;
import events.RoomFlagsHolder;
import events.RoomPositionHolder;
import events.SelfListHolder;
import events.TabIndexHolder;
import events.TimestampFlagHolder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

// Package summary: presenter for the live-room gift panel.
public class LiveGiftPresenter implements LiveRoomControlView {
    /**
     * Shared room model: getViewers holds the gift tags, getModerators a flat list of further
     * gifts, and getHost the sender's SelfBean with gold and noble data; gift flags set here are
     * read back by the view through GiftListUpdatedEvent.
     */
    private final LiveRoomState roomState;
    /**
     * Compared against 1 and 2 in onSelectChangeEvent and onFansStatusChanged; with 2 every
     * fans-club-tag gift is made unusable.
     */
    private final int viewerRole;
    private final LiveGiftView view;
    /**
     * When true and a gift is selected outside all mode, the gift's own number_list replaces the
     * tag's list in the number picker.
     */
    private boolean isGiftNumber;
    /**
     * When true, a gift's number list keeps zero entries and ends with a custom entry NumItem(0,
     * 2); when false, zero entries are dropped.
     */
    private boolean isCustomize;
    /**
     * Set by setMicMode; makes getNumberList use cache key -1 and the getBlockedUsers list, and
     * stops onSelectChangeEvent from building a per-gift list.
     */
    private boolean allMode;
    private boolean guideShown;
    /**
     * Quantity per tap; onSelectChangeEvent sets it from the first number-list entry, with 0
     * mapped to 1, and unsubscribe resets it to 1.
     */
    private int giftNumber;
    /**
     * postGift sends getTag as uid and getTitle as to_uid, so equal values mean the sender is the
     * receiver; Objects.equals also counts two nulls as equal.
     */
    private final boolean isSelfHost;
    /**
     * Loop condition for pollLuck; subscribe sets it before the Flowable starts and unsubscribe
     * clears it first, so the background loop ends on its next check.
     */
    private boolean luckLoopRunning;
    /**
     * The getModerators entry whose id matches bagLuckyGiftId, set by refreshBagGift and returned
     * by getGuideGift; it keeps its old value when no matching entry is found.
     */
    private ILiveGift bagGift;
    /**
     * Index into getViewers of the current tag page, set from GiftTagSelectEvent; selectFirstGift
     * and showGiftList both use it.
     */
    private int tagIndex;
    /**
     * Gift ids preferred by selectFirstGift; a tag's gifts are scanned in list order, so the first
     * listed gift that matches any id wins.
     */
    private final int[] defaultGiftIds;
    /**
     * Lucky-gift messages waiting for the view; guarded by its own monitor because
     * onReceiveLuckEvent adds on the main thread while pollLuck reads it on a background thread.
     */
    private final List luckQueue;
    /**
     * The most recent combo or batch interval; only this one is removed by onSendModeChanged, and
     * it is null until the first combo or batch send.
     */
    private Disposable comboDisposable;
    private final int bagLuckyGiftId;
    /**
     * Holds every request and timer subscription; unsubscribe clears it, which disposes them all,
     * including the lucky-gift Flowable.
     */
    private final CompositeDisposable disposables;
    /**
     * Number-picker lists keyed by tag position, -1 in all mode, or gift id plus 100 for per-gift
     * lists; created lazily and cleared on destroy.
     */
    private Map numberCache;
    /**
     * Current gift for sending; it changes only when a gift ends up selected, so after a deselect
     * it still points at that gift with its select flag false.
     */
    private ILiveGift selectedGift;
    private final int fansClubGiftId;
    /**
     * Running total for a batch gift; each tap stores giftNumber plus the previous total, so two
     * taps of 10 leave 20, which the countdown tick then sends as one request.
     */
    private int batchCount;

    /**
     * Reads the lucky-gift id and client settings from ApolloConfig before anything else, so
     * refreshBagGift can use bagLuckyGiftId. The number and customize flags come from the first
     * tag, and the bag and fan-level setup runs only when tags exist. view.setPresenter runs last,
     * once every field is set.
     */
    public LiveGiftPresenter(LiveRoomState state, LiveGiftView view, int viewerRole) {
        // Both findByKey results are cast without a null check, so the NoviceGuide and
        // ClientConfig entries must already be loaded when the presenter is built.
        this.bagLuckyGiftId = ((NoviceGuide) ApolloConfig.getInstance().findByKey("NoviceGuide")).getBagLuckyGiftId();
        ClientConfig config = (ClientConfig) ApolloConfig.getInstance().findByKey("ClientConfig");
        this.fansClubGiftId = config.getFans_club_gift_id();
        this.defaultGiftIds = config.getDefaultGiftId();
        this.viewerRole = viewerRole;
        this.roomState = state;
        this.view = view;
        if (!state.getViewers().isEmpty()) {
            this.isCustomize = ((LiveModule.GiftTagListBean) state.getViewers().get(0)).isIs_customize();
            this.isGiftNumber = ((LiveModule.GiftTagListBean) state.getViewers().get(0)).isIs_gift_number();
            this.refreshBagGift(state);
            this.onFansStatusChanged();
        }
        this.isSelfHost = Objects.equals(state.getTitle(), state.getTag());
        this.disposables = new CompositeDisposable();
        this.luckQueue = new ArrayList();
        view.setPresenter(this);
    }

    /**
     * Noble flags are recomputed on the gift beans first, so the list redraw triggered by
     * GiftListUpdatedEvent and refreshNoble both see the new usable state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNoble(final SelfListHolder event) {
        this.applyNobleUsable(event.getSelf());
        EventBus.getDefault().post(new GiftListUpdatedEvent());
        this.view.refreshNoble(event.getSelf());
    }

    /**
     * loadData posts this event with the gold fetched from the server; the view is refreshed only
     * when getEnabled is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(final TimestampFlagHolder event) {
        if (!event.getEnabled()) {
            this.view.refreshGold(event.getTimestamp());
        }
    }

    /**
     * Overwrites is_usable on every tag gift and getModerators gift, just as onFansStatusChanged
     * does, so the flag reflects whichever of the two ran last. A gift needs the user's grade
     * level to be at least user_lv_from; a noble gift also needs the user's noble to allow gifts.
     * Example: level 12, user_lv_from 10, noble without gift rights gives false for a noble gift
     * and true for a plain one.
     */
    private void applyNobleUsable(final UserSelfModule.SelfBean userSelf) {
        final boolean canUseNobleGift = userSelf.getUser_noble() != null && userSelf.getUser_noble().getNoble() != null && userSelf.getUser_noble().getNoble().isIs_gift();
        // A missing grade counts as level 0, so only gifts with user_lv_from 0 or below stay
        // usable.
        final int level = userSelf.getGrade() != null ? userSelf.getGrade().getLv() : 0;
        for (final LiveModule.GiftTagListBean bean : (List<LiveModule.GiftTagListBean>) this.roomState.getViewers()) {
            for (final ILiveGift giftInfo : bean.getList()) {
                if (giftInfo.isIs_noble()) {
                    giftInfo.setIs_usable(level >= giftInfo.getUser_lv_from() & canUseNobleGift);
                } else {
                    giftInfo.setIs_usable(level >= giftInfo.getUser_lv_from());
                }
            }
        }
        for (final ILiveGift giftInfo : (List<ILiveGift>) this.roomState.getModerators()) {
            if (giftInfo.isIs_noble()) {
                giftInfo.setIs_usable(level >= giftInfo.getUser_lv_from() & canUseNobleGift);
            } else {
                giftInfo.setIs_usable(level >= giftInfo.getUser_lv_from());
            }
        }
    }

    /**
     * Syncs the free count of the lucky pack gift in tag 16 with the matching getModerators entry.
     * If the tag lacks the pack entry, a copy is built from the held entry and put first in the
     * tag's origin list; if the held entry is missing, the tag entry's free count drops to 0.
     * Without tag 16 nothing changes, and bagGift is left as it was.
     */
    private void refreshBagGift(final LiveRoomState state) {
        // Tag 16 holds the pack gifts.
        LiveModule.GiftTagListBean tag = null;
        final Iterator<LiveModule.GiftTagListBean> iterator = state.getViewers().iterator();
        while (iterator.hasNext()) {
            final LiveModule.GiftTagListBean next = iterator.next();
            if (next.getId() == 16) {
                tag = next;
                break;
            }
        }
        if (tag == null) {
            return;
        }
        // Only an entry that is both a pack and has bagLuckyGiftId counts; a non-pack gift with
        // the same id is not updated here.
        ChatRoomGiftInfo packGift = null;
        for (final ILiveGift rawGift : tag.getList()) {
            if (rawGift.isPack() && rawGift.getId() == this.bagLuckyGiftId) {
                packGift = (LiveModule.GiftTagListBean.ListBean) rawGift;
                break;
            }
        }
        boolean hasHeldItem = false;
        final List<ILiveGift> heldGifts = state.getModerators();
        if (heldGifts != null && !heldGifts.isEmpty()) {
            for (final ILiveGift gift : heldGifts) {
                if (gift.getId() == this.bagLuckyGiftId) {
                    hasHeldItem = true;
                    this.bagGift = gift;
                    // The new bean is added to the origin list before its fields are filled; that
                    // is fine because the list holds the same reference that the setters then
                    // fill.
                    if (packGift == null) {
                        final List items = tag.getOriginList();
                        final LiveModule.GiftTagListBean.ListBean newBagGift = new LiveModule.GiftTagListBean.ListBean();
                        items.add(0, newBagGift);
                        newBagGift.setIs_pack(true);
                        newBagGift.setFree_number(gift.getFree_number());
                        newBagGift.setId(gift.getId());
                        newBagGift.setName(gift.getName());
                        newBagGift.setImage(gift.getImage());
                        newBagGift.setMark(gift.getMark());
                        newBagGift.setMode(gift.getMode());
                        newBagGift.setTag_id(gift.getTag_id());
                        newBagGift.setType(gift.getType());
                        newBagGift.setIs_batch(gift.isIs_batch());
                        newBagGift.setIs_combo(gift.isIs_combo());
                        newBagGift.setCombo_countdown(gift.getCombo_countdown());
                    } else {
                        packGift.setFree_number(gift.getFree_number());
                    }
                    break;
                }
            }
        }
        // Reached when tag 16 has the pack entry but no getModerators entry carries
        // bagLuckyGiftId, so the panel shows zero free units.
        if (packGift != null && !hasHeldItem) {
            packGift.setFree_number(0);
        }
    }

    @Override
    public ILiveGift getGuideGift() {
        return this.bagGift;
    }

    /** Whether the gift guide is on screen; the view reports it when it shows or drops the guide. */
    @Override
    public void setGuideShown(boolean shown) {
        this.guideShown = shown;
    }

    /**
     * Fetches the login user's wealth off the main thread and posts the gold as
     * TimestampFlagHolder, which updateGold turns into a view refresh. Failed statuses and network
     * errors are ignored, so the gold shown stays unchanged.
     */
    @Override
    public void loadData() {
        final RequestBody body = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getLoginUser()).build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getUserWealth(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserWealthModule>() {
            @Override
            public void onSubscribe(final Disposable d) {
                // Added so that unsubscribe can cancel the request if the panel is destroyed
                // before it returns.
                LiveGiftPresenter.this.disposables.add(d);
            }

            @Override
            public void onNext(final UserWealthModule userWealthModule) {
                if (HttpStatusHelp.isSuccess(userWealthModule) && userWealthModule.getData() != null) {
                    EventBus.getDefault().post(new TimestampFlagHolder(userWealthModule.getData().getGold()));
                }
            }

            @Override
            public void onError(final Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Tag gifts in tag order, followed by the getModerators gifts; the selection helpers walk this
     * list so that no gift keeps a stale select flag.
     */
    private List allGifts() {
        final List result = new ArrayList();
        for (final LiveModule.GiftTagListBean bean : (List<LiveModule.GiftTagListBean>) this.roomState.getViewers()) {
            result.addAll(bean.getList());
        }
        result.addAll(this.roomState.getModerators());
        return result;
    }

    /**
     * Sends count units of the selected gift to each uid in list through batchSendGift; a null
     * selection or a zero count sends nothing. The optional keys are added only when non-zero or
     * on mic, exactly as in postGift. isAll chooses how the response is turned into a room banner
     * event.
     */
    private void sendBatchGift(final int count, final boolean isCombo, final List list, final boolean isAll) {
        if (this.selectedGift != null && count != 0) {
            this.view.notifySending(this.selectedGift, count);
            // The host's noble id is read only when a user noble exists; getNoble is then assumed
            // non-null, and 0 means no noble_id key is sent.
            final int nobleId = ((LiveModule.SelfBean) this.roomState.getHost()).getUser_noble() != null ? ((LiveModule.SelfBean) this.roomState.getHost()).getUser_noble().getNoble().getId() : 0;
            // Recipients are sent as one comma-joined string, for example [11, 42] becomes
            // "11,42".
            final String to_uids = StringUtils.join(list, ",");
            final RequestBodyBuilder builder = new RequestBodyBuilder().put("live_uid", this.roomState.getLiveId()).put("uid", this.roomState.getTag()).put("to_uid", this.roomState.getTitle()).put("gift_id", this.selectedGift.getId()).put("gift_number", count).put("is_combo", isCombo).put("is_pack", this.selectedGift.isPack()).put("is_all", true).put("to_uids", to_uids);
            if (nobleId != 0) {
                builder.put("noble_id", nobleId);
            }
            if (HPChatContextHelper.getInstance().getConnectPkId() != 0) {
                builder.put("connect_pk_id", HPChatContextHelper.getInstance().getConnectPkId());
            }
            if (HPChatContextHelper.getInstance().getConnectUid() != 0) {
                builder.put("connect_uid", HPChatContextHelper.getInstance().getConnectUid());
            }
            if (HPChatContextHelper.getInstance().isOnMike()) {
                builder.put("mike_id", HPChatContextHelper.getInstance().getMikeId());
            }
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).batchSendGift(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveSendGiftModule>() {
                @Override
                public void onSubscribe(final Disposable d) {
                    LiveGiftPresenter.this.disposables.add(d);
                }

                @Override
                public void onNext(final LiveSendGiftModule liveSendGiftModule) {
                    if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                        // The view is told first; this.selectedGift is read when the response
                        // arrives, not when the request was built.
                        LiveGiftPresenter.this.view.onGiftSent(true, liveSendGiftModule, LiveGiftPresenter.this.selectedGift);
                        // Any exception from the message lookup or the live id parse is swallowed,
                        // so a missing message or a non-numeric live id only skips tagging the
                        // message with live_uid.
                        try {
                            if (LiveGiftPresenter.this.roomState != null && LiveGiftPresenter.this.roomState.getLiveId() != null) {
                                liveSendGiftModule.getMsg_user_gift().setLive_uid(Integer.parseInt(LiveGiftPresenter.this.roomState.getLiveId()));
                            }
                        } catch (Exception ex) {
                        }
                        // For a per-user send the receivers' nicknames are merged into one banner
                        // on the first message, but only when its gift mode is 2; other modes post
                        // nothing here.
                        if (!isAll) {
                            if (liveSendGiftModule.getMsg_user_gift_list() != null && liveSendGiftModule.getMsg_user_gift_list().size() > 0) {
                                final List<ChatRoomData> sendGiftRoomData = liveSendGiftModule.getMsg_user_gift_list();
                                // Nicknames are joined with a trailing comma, then the last
                                // character is cut, so receivers A and B give "A,B".
                                final StringBuilder builder = new StringBuilder();
                                for (final ChatRoomData data : sendGiftRoomData) {
                                    builder.append(data.getReceive().getNickname());
                                    builder.append(",");
                                }
                                if (sendGiftRoomData.get(0).getGift().getMode() == 2) {
                                    String builderStr = builder.toString();
                                    if (!builderStr.isEmpty()) {
                                        builderStr = builderStr.substring(0, builderStr.length() - 1);
                                    }
                                    sendGiftRoomData.get(0).setUserNameMerge(builderStr);
                                    EventBus.getDefault().post(new RoomFlagsHolder(sendGiftRoomData.get(0), true, false));
                                }
                            }
                            else if (liveSendGiftModule.getMsg_user_gift() != null && liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                                liveSendGiftModule.getMsg_user_gift().setUserNameMerge(liveSendGiftModule.getMsg_user_gift().getReceive().getNickname());
                                EventBus.getDefault().post(new RoomFlagsHolder(liveSendGiftModule.getMsg_user_gift(), true, false));
                            }
                        }
                        else if (liveSendGiftModule.getMsg_user_gift() != null) {
                            // For an all-users send no names are merged, and the third
                            // RoomFlagsHolder flag is true instead of false.
                            if (liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                                EventBus.getDefault().post(new RoomFlagsHolder(liveSendGiftModule.getMsg_user_gift(), true, true));
                            }
                        }
                        else if (liveSendGiftModule.getMsg_user_gift_list() != null && liveSendGiftModule.getMsg_user_gift_list().size() > 0) {
                            // Used when the response carries only a list; the first message stands
                            // for the whole send.
                            final ChatRoomData firstGift = liveSendGiftModule.getMsg_user_gift_list().get(0);
                            if (firstGift.getGift().getMode() == 2) {
                                EventBus.getDefault().post(new RoomFlagsHolder(firstGift, true, true));
                            }
                        }
                    }
                }

                @Override
                public void onError(final Throwable e) {
                    LogUtils.verbose("IMHelp", e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Receives the response of the silent send in postGift and does nothing with it, so the reply
     * is consumed without touching the view.
     */
    private static void ignoreGiftResponse(final LiveSendGiftModule response) {
    }

    /**
     * Runs every 100 ms on the main thread with aLong counting from 0, so the pending batch is
     * sent once aLong reaches delay * 10 - 1. With delay 3 that is tick 29, about 3000 ms after
     * the countdown started. setSendType then has the view call onSendModeChanged, which disposes
     * the interval, so no later tick runs.
     */
    private void onComboTick(final int delay, final Long aLong) {
        if (this.selectedGift != null) {
            if (delay * 10 - aLong - 1L <= 0L) {
                this.sendGift(this.batchCount, false);
                this.batchCount = 0;
                this.view.setSendType(LiveSendType.SEND);
            }
        }
        else {
            this.onSendModeChanged();
        }
    }

    /**
     * Same countdown arithmetic as onComboTick; sendBySend(true) schedules this for combo and
     * batch gifts, while onSendClick schedules onComboTick.
     */
    private void onComboTickBatch(final int delay, final Long aLong) {
        if (this.selectedGift != null) {
            if (delay * 10 - aLong - 1L <= 0L) {
                this.sendGift(this.batchCount, false);
                this.batchCount = 0;
                this.view.setSendType(LiveSendType.SEND);
            }
        }
        else {
            this.onSendModeChanged();
        }
    }

    /**
     * Re-runs the lucky-bag sync whenever this event arrives, so the free count shown follows the
     * updated getModerators list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBagGiftCountEvent(final PkEmptyHolder event) {
        if (!this.roomState.getViewers().isEmpty()) {
            this.refreshBagGift(this.roomState);
        }
    }

    /**
     * Clears the select flag of every tag gift, then finds the first one with bagLuckyGiftId. With
     * clear true it runs the full selection flow; since the flag was just cleared, the toggle
     * selects it and makes it selectedGift. With clear false only the flag is set, so
     * selectedGift, the number and the send button stay as they were.
     */
    @Override
    public void setPocketMode(final boolean clear) {
        final List<ILiveGift> data = new ArrayList();
        for (final LiveModule.GiftTagListBean bean : (List<LiveModule.GiftTagListBean>) this.roomState.getViewers()) {
            data.addAll(bean.getList());
        }
        for (int i = 0; i < data.size(); ++i) {
            data.get(i).setSelect(false);
        }
        ILiveGift selectGift = null;
        for (int i = 0; i < data.size(); ++i) {
            if (data.get(i).getId() == this.bagLuckyGiftId) {
                selectGift = data.get(i);
                break;
            }
        }
        if (selectGift != null) {
            if (clear) {
                this.onSelectChangeEvent(selectGift);
            }
            else {
                selectGift.setSelect(true);
            }
        }
    }

    /**
     * Runs on a new thread for the whole lifetime of the panel. Every 200 ms it emits LUCK while
     * the queue is non-empty, and DROP discards signals the main thread has not taken yet, so a
     * slow consumer does not build a backlog. It ends when luckLoopRunning goes false or the
     * subscription is cancelled.
     */
    private void pollLuck(final FlowableEmitter<LivePoorEffectType> emitter) {
        while (this.luckLoopRunning && !emitter.isCancelled()) {
            synchronized (this.luckQueue) {
                if (!this.luckQueue.isEmpty()) {
                    emitter.onNext(LivePoorEffectType.LUCK);
                }
            }
            // The sleep paces the loop; without it the thread would spin and flood the main thread
            // with signals.
            try {
                Thread.sleep(200L);
            }
            catch (Exception e) {
                if (emitter.tryOnError(e)) {
                    emitter.onError(e);
                }
            }
        }
        emitter.onComplete();
    }

    /**
     * Offers only the head of the queue; the message is removed only when the view accepts it,
     * otherwise it is offered again on a later tick, about 200 ms on. Example: two messages queued
     * and the view busy leaves both in place until consumeLuck returns true.
     */
    private void consumeLuck(final LivePoorEffectType event) {
        synchronized (this.luckQueue) {
            if (!this.luckQueue.isEmpty()) {
                final ChatRoomData data = (ChatRoomData) this.luckQueue.get(0);
                if (this.view.consumeLuck(data)) {
                    this.luckQueue.remove(0);
                }
            }
        }
    }

    /**
     * Sends with the response shown to the view; flushPendingGift(false) is the path that skips
     * the view.
     */
    private void sendGift(final int count, final boolean isCombo) {
        this.postGift(count, isCombo, true);
    }

    /**
     * The number is mirrored onto the selected gift's select_num, and the list redraws, so the
     * gift cell shows the same count as the picker.
     */
    @Override
    public void setSendNumber(final int number) {
        this.giftNumber = number;
        if (this.selectedGift != null) {
            this.selectedGift.setSelect_num(number);
            EventBus.getDefault().post(new GiftListUpdatedEvent());
        }
    }

    /**
     * With true, starts a combo or batch countdown, or just posts a ComboEvent for other gifts;
     * with false, onSendClick does the same but with the three-argument ComboEvent and
     * onComboTick. selectedGift is dereferenced before its null check, so callers must have a gift
     * selected.
     */
    @Override
    public void sendBySend(final boolean sendBySend) {
        if (sendBySend) {
            // For a batch gift the affordability check covers the running total plus this tap, for
            // example batchCount 20 and giftNumber 10 gives 30.
            int number = this.giftNumber;
            if (this.selectedGift.isIs_batch()) {
                number += this.batchCount;
            }
            // Stops when a bought gift costs more than the host's gold or a pack gift has no free
            // units left. Example: from_gold 50 and number 3 need 150 gold, so 120 gold returns
            // here; a pack gift with free_number 1 passes whatever the number.
            if ((this.selectedGift.isPack() || this.selectedGift.getFrom_gold() * number > ((LiveModule.SelfBean) this.roomState.getHost()).getGold()) && (!this.selectedGift.isPack() || this.selectedGift.getFree_number() <= 0)) {
                return;
            }

            if (this.selectedGift != null && (this.selectedGift.isIs_combo() || this.selectedGift.isIs_batch())) {
                // Batch gifts use their batch countdown, combo gifts their combo countdown, both
                // in seconds; onComboTickBatch converts them into 100 ms ticks.
                final int second = this.selectedGift.isIs_batch() ? this.selectedGift.getBatch_countdown() : this.selectedGift.getCombo_countdown();
                this.view.setSendType(this.selectedGift.isIs_batch() ? LiveSendType.BATCH : LiveSendType.COMBO);
                this.view.setBatchCountdown(second);
                EventBus.getDefault().post(new ComboEvent(this.selectedGift, this.giftNumber, this.isSelfHost, true));
                // Each call starts a fresh interval and keeps only its handle in comboDisposable;
                // the tick itself does the sending when the countdown runs out.
                this.comboDisposable = Flowable.interval(100L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((tick) -> {
                    this.onComboTickBatch(second, tick);
                });
                this.disposables.add(this.comboDisposable);
            }
            else {
                EventBus.getDefault().post(new ComboEvent(this.selectedGift, this.giftNumber, this.isSelfHost));
            }
        }
        else {
            this.onSendClick();
        }
    }

    /**
     * CompositeDisposable.remove also disposes the removed item, so this stops the running combo
     * interval; it is a no-op before any combo send.
     */
    @Override
    public void onSendModeChanged() {
        if (this.comboDisposable != null) {
            this.disposables.remove(this.comboDisposable);
        }
    }

    @Override
    public void setMicMode(final boolean allMode) {
        this.allMode = allMode;
    }

    /**
     * The event index is taken as the quantity itself, not as a position in the number list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumSelectEvent(final TabIndexHolder number) {
        this.giftNumber = number.getIndex();
        this.view.setNumber(number.getIndex());
    }

    /**
     * The cache is lazily created, so it may still be null if no number list was ever asked for.
     */
    private void clearNumberCache() {
        if (this.numberCache != null) {
            this.numberCache.clear();
        }
    }

    @Override
    public boolean isSelfLive() {
        return this.isSelfHost;
    }

    /**
     * Returns the picker entries for a tag position, computing each key once and reusing it until
     * unsubscribe clears the cache. withCustom only matters on the first call for a key, since
     * later calls return the cached list. Entries of type 1 are numbers; the final type 2 entry
     * with value 0 is the custom-amount choice.
     */
    @Override
    public List getNumberList(int position, final boolean withCustom) {
        if (this.numberCache == null) {
            this.numberCache = new HashMap();
        }
        // All mode shares one list under key -1 regardless of the tag shown.
        if (this.allMode) {
            position = -1;
        }
        // Per-gift number lists are cached under the gift id plus 100.
        if (this.isGiftNumber && this.selectedGift != null && this.selectedGift.isSelect()) {
            // Example: gift id 7 is stored under 107; an empty per-gift list falls through to the
            // tag list.
            final int key = this.selectedGift.getId() + 100;
            if (this.numberCache.get(key) != null && !((List) this.numberCache.get(key)).isEmpty()) {
                return (List) this.numberCache.get(key);
            }
        }
        if (this.numberCache.get(position) == null) {
            final List<NumItem> result = new ArrayList<NumItem>();
            // In all mode the entries come from getBlockedUsers, each as a type 1 item, and the
            // custom entry is always appended.
            if (this.allMode) {
                for (int i = 0; i < this.roomState.getBlockedUsers().size(); ++i) {
                    result.add(new NumItem((Integer) this.roomState.getBlockedUsers().get(i), 1));
                }
                result.add(new NumItem(0, 2));
            }
            else if (!this.roomState.getViewers().isEmpty()) {
                List<Integer> numberList = ((LiveModule.GiftTagListBean) this.roomState.getViewers().get(position)).getNumber_list();
                final LiveModule.GiftTagListBean bean = (LiveModule.GiftTagListBean) this.roomState.getViewers().get(position);
                // For the two small-code tags the first gift's own non-empty number list replaces
                // the tag's list.
                if (bean != null && (bean.getId() == GlobalDef.smallCodeA || bean.getId() == GlobalDef.smallCodeB) && bean.getList().size() > 0 && bean.getList().get(0).getNumber_list() != null && bean.getList().get(0).getNumber_list().size() > 0) {
                    numberList = bean.getList().get(0).getNumber_list();
                }
                if (!withCustom) {
                    for (int i = 0; i < numberList.size(); ++i) {
                        result.add(new NumItem(numberList.get(i), 1));
                    }
                }
                else {
                    for (int i = 0; i < numberList.size(); ++i) {
                        result.add(new NumItem(numberList.get(i), 1));
                    }
                    result.add(new NumItem(0, 2));
                }
            }
            // An empty list is cached too when there are no tags, so later calls return it without
            // rebuilding.
            this.numberCache.put(position, result);
        }
        return (List) this.numberCache.get(position);
    }

    @Override
    public LiveRoomState getRoomState() {
        return this.roomState;
    }

    /**
     * Sends the selected gift to the stored batch recipients, or to the live id for a fans-club
     * gift. The cost is gift price times number times recipient count, or for a pack gift free
     * units must cover the same product; on success the view takes its share and non-batch gifts
     * go out at once. Failing that, a pending batch total is sent on its own, otherwise the user
     * sees a pouch or gold shortage.
     */
    @Override
    public void sendGiftToMics(final boolean combo, boolean allUserCheck, final boolean selectFirst) {
        if (this.selectedGift == null) {
            return;
        }
        // The receiver cannot be sent their own fans-club gift, so the send stops with a tip.
        if (this.isSelfHost && this.selectedGift.getTag_id() == GlobalDef.fansClubTagId) {
            ContextHelper.showToastFromResource(R.string.fans_club_gift_host_tip, Toast.LENGTH_SHORT);
            return;
        }
        // Mode 13 gifts with the all-user check are handed to the view with the full quantity
        // instead of being sent here.
        if (allUserCheck && this.selectedGift.getMode() == 13) {
            int i = this.giftNumber;
            if (this.selectedGift.isIs_batch()) {
                i += this.batchCount;
            }
            this.view.onSpecialGift(this.selectedGift, i);
            return;
        }
        int number = this.giftNumber;
        if (this.selectedGift.isIs_batch()) {
            number += this.batchCount;
        }
        List list = null;
        if (this.selectedGift.getTag_id() == GlobalDef.fansClubTagId) {
            list = new ArrayList();
            list.add(Integer.parseInt(this.roomState.getLiveId()));
        }
        else {
            list = GlobalData.getInstance().getListValue(GlobalDef.batchSendGiftUserKey);
        }
        // A missing recipient list counts as one recipient for the cost check.
        int size = 1;
        if (list != null) {
            size = list.size();
        }
        // Example: from_gold 10, number 5 and three recipients need 150 gold; a pack gift with
        // free_number 12 fails, since 3 times 5 is 15. The cast to long keeps the product from
        // overflowing int before the comparison.
        if (!this.selectedGift.isPack() && (long) this.selectedGift.getFrom_gold() * number * size <= ((LiveModule.SelfBean) this.roomState.getHost()).getGold() || this.selectedGift.isPack() && this.selectedGift.getFree_number() >= size * number) {
            this.sendBySend(this.view.canSendGift());
            this.view.onGiftConsumed(this.selectedGift, number);
            // A batch gift is not sent here; its total is stored for the countdown tick to send.
            if (this.selectedGift.isIs_batch()) {
                this.batchCount = number;
            }
            else {
                this.batchCount = 0;
                this.sendBatchGift(number, combo, list, selectFirst);
            }
        }
        else if (this.batchCount > 0) {
            // When the new tap is unaffordable, the total already gathered is still sent and the
            // button returns to SEND.
            this.sendBatchGift(this.batchCount, false, list, selectFirst);
            this.batchCount = 0;
            this.view.setSendType(LiveSendType.SEND);
        }
        else if (this.selectedGift.isPack()) {
            ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
        }
        else {
            this.view.showNotEnoughGold();
        }
    }

    /**
     * Same flow as sendGiftToMics for the room's single receiver, so the cost check has no
     * recipient factor. Non-batch gifts go through sendGift, which shows the response to the view.
     */
    @Override
    public void sendSingleGift(final boolean combo, final boolean allUserCheck) {
        if (this.selectedGift == null) {
            return;
        }
        if (this.isSelfHost && this.selectedGift.getTag_id() == GlobalDef.fansClubTagId) {
            ContextHelper.showToastFromResource(R.string.fans_club_gift_host_tip, Toast.LENGTH_SHORT);
            return;
        }
        if (allUserCheck && this.selectedGift.getMode() == 13) {
            int i = this.giftNumber;
            if (this.selectedGift.isIs_batch()) {
                i += this.batchCount;
            }
            this.view.onSpecialGift(this.selectedGift, i);
            return;
        }
        int number = this.giftNumber;
        if (this.selectedGift.isIs_batch()) {
            number += this.batchCount;
        }
        // Example: from_gold 20 and number 10 need 200 gold; with 199 the code falls to the
        // pending-total, pouch or gold branches below.
        if (!this.selectedGift.isPack() && (long) this.selectedGift.getFrom_gold() * number <= ((LiveModule.SelfBean) this.roomState.getHost()).getGold() || this.selectedGift.isPack() && this.selectedGift.getFree_number() >= number) {
            if (this.selectedGift.isPack() && this.selectedGift.getFree_number() >= number || !this.selectedGift.isPack() && (long) this.selectedGift.getFrom_gold() * number <= ((LiveModule.SelfBean) this.roomState.getHost()).getGold()) {
                this.sendBySend(this.view.canSendGift());
                this.view.onGiftConsumed(this.selectedGift, number);
            }
            if (this.selectedGift.isIs_batch()) {
                this.batchCount = number;
            }
            else {
                this.batchCount = 0;
                this.sendGift(number, combo);
            }
        }
        else if (this.batchCount > 0) {
            this.sendGift(this.batchCount, false);
            this.batchCount = 0;
            this.view.setSendType(LiveSendType.SEND);
        }
        else if (this.selectedGift.isPack()) {
            ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
        }
        else {
            this.view.showNotEnoughGold();
        }
    }

    /**
     * Must run before any event this class subscribes to is posted; the luck flag is raised before
     * the Flowable is built because pollLuck checks it on its first pass.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
        this.luckLoopRunning = true;
        this.disposables.add(Flowable.create((this::pollLuck), BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((this::consumeLuck), LogWriter::logError));
    }

    /**
     * The order matters: the luck loop is stopped first, then any batch total is sent silently
     * while selectedGift is still set, and only then are subscriptions cleared and EventBus
     * unregistered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        this.luckLoopRunning = false;
        this.flushPendingGift(false);
        this.clearNumberCache();
        this.giftNumber = 1;
        this.disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the pending batch total, if any, and zeroes it so the same units are never sent twice;
     * triggerEffect decides whether the view sees the response.
     */
    private void flushPendingGift(final boolean triggerEffect) {
        if (this.batchCount > 0) {
            this.postGift(this.batchCount, false, triggerEffect);
            this.batchCount = 0;
        }
    }

    /**
     * Builds the single-receiver send request and posts it. With triggerEffect true the reply
     * updates task progress, the view, the room banner and event tracking on the main thread; with
     * false the reply is ignored and only errors are logged. A null selection or a zero count
     * sends nothing.
     */
    private void postGift(final int count, final boolean isCombo, final boolean triggerEffect) {
        if (this.selectedGift == null) {
            return;
        }
        if (count == 0) {
            return;
        }
        this.view.notifySending(this.selectedGift, count);
        // Captured at request time, so a selection made while the request is in flight does not
        // change which gift the reply is reported for.
        final ILiveGift sentGift = this.selectedGift;
        final int nobleId = ((LiveModule.SelfBean) this.roomState.getHost()).getUser_noble() != null ? ((LiveModule.SelfBean) this.roomState.getHost()).getUser_noble().getNoble().getId() : 0;
        final RequestBodyBuilder builder = new RequestBodyBuilder().put("live_uid", this.roomState.getLiveId()).put("uid", this.roomState.getTag()).put("to_uid", this.roomState.getTitle()).put("gift_id", this.selectedGift.getId()).put("gift_number", count).put("is_combo", isCombo).put("is_pack", this.selectedGift.isPack());
        if (nobleId != 0) {
            builder.put("noble_id", nobleId);
        }
        if (HPChatContextHelper.getInstance().getConnectPkId() != 0) {
            builder.put("connect_pk_id", HPChatContextHelper.getInstance().getConnectPkId());
        }
        if (HPChatContextHelper.getInstance().getConnectUid() != 0) {
            builder.put("connect_uid", HPChatContextHelper.getInstance().getConnectUid());
        }
        if (HPChatContextHelper.getInstance().isOnMike()) {
            builder.put("mike_id", HPChatContextHelper.getInstance().getMikeId());
        }
        if (triggerEffect) {
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendGift(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveSendGiftModule>() {
                @Override
                public void onSubscribe(final Disposable d) {
                    LiveGiftPresenter.this.disposables.add(d);
                }

                @Override
                public void onNext(final LiveSendGiftModule liveSendGiftModule) {
                    if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                        Log.e("发生礼物", "==11==");
                        // Task progress is counted once per successful send, plus a second task
                        // when the gift carries credits.
                        LocalDataHelper.updateTaskProgress(9, 9, 1, 0, "");
                        if (sentGift.getTo_credits() > 0) {
                            LocalDataHelper.updateTaskProgress(14, 4, 1, 0, "");
                        }
                        try {
                            if (LiveGiftPresenter.this.roomState.getLiveId() != null) {
                                liveSendGiftModule.getMsg_user_gift().setLive_uid(Integer.parseInt(LiveGiftPresenter.this.roomState.getLiveId()));
                            }
                        } catch (Exception ex) {
                        }
                        LiveGiftPresenter.this.view.onGiftSent(triggerEffect, liveSendGiftModule, sentGift);
                        if (liveSendGiftModule.getMsg_user_gift() != null && liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                            EventBus.getDefault().post(new RoomDataFlags(liveSendGiftModule.getMsg_user_gift()));
                        }
                        // PowerConfig keeps a flag, so the first-send event is tracked only once
                        // per stored flag value.
                        if (!PowerConfig.getInstance().IsSendGift()) {
                            PowerConfig.getInstance().putIsSendGift(true);
                            AdjustUtils.trackEvent(AdjustUtils.sendGift);
                        }
                        if (sentGift.getId() == LiveGiftPresenter.this.bagLuckyGiftId) {
                            AdjustUtils.trackEvent(AdjustUtils.sendGlowSticks);
                        }
                    }
                }

                @Override
                public void onError(final Throwable e) {
                    LogUtils.verbose("IMHelp", e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
        else {
            // This subscription is not added to disposables, so the disposables.clear that
            // unsubscribe runs right after flushPendingGift(false) does not cancel this last send.
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendGift(builder.build()).subscribeOn(Schedulers.io()).subscribe((response -> {
                ignoreGiftResponse(response);
            }), LogWriter::logError);
        }
    }

    /**
     * Code 305 marks the panel as in a connection and 306 as out of it; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatStatusChange(final RoomPositionHolder event) {
        final int code = event.getPosition();
        if (code != 305) {
            if (code == 306) {
                this.view.setInConnect(false);
            }
        }
        else {
            this.view.setInConnect(true);
        }
    }

    /**
     * Clears the flag on tag gifts and on the getModerators gifts alike, but leaves selectedGift
     * unchanged.
     */
    private void clearSelection() {
        final List list = this.allGifts();
        for (int i = 0; i < list.size(); ++i) {
            ((ILiveGift)list.get(i)).setSelect(false);
        }
    }

    /**
     * Every gift with a different id is unflagged; gifts sharing keepId keep their flag.
     */
    private void clearSelectionExcept(final int keepId) {
        final List values = this.allGifts();
        for (int i = 0; i < values.size(); ++i) {
            final ILiveGift selected = (ILiveGift)values.get(i);
            if (selected.getId() != keepId) {
                selected.setSelect(false);
            }
        }
    }

    /**
     * Handles a tapped gift. Mode -1 entries switch bag mode; unusable gifts show the reason; a
     * usable gift becomes the new selection after any pending batch total goes out under the old
     * one. The number picker, quantity, send button and batch visibility are then reset for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChangeEvent(final ILiveGift gift) {
        // For a mode -1 entry, setMysterious stores the in-use state in is_noble, so that flag is
        // what reaches setBagMode.
        if (gift.getMode() == -1) {
            this.view.setBagMode(gift.isIs_noble());
        }
        else if (!gift.isIs_usable()) {
            // The reason shown follows a fixed order: noble lock first, then fan level for role 1,
            // then the host case for role 2, then the user level.
            if (gift.isIs_noble()) {
                this.view.showNobleGiftTip();
            }
            else if (gift.getFans_lv_from() > 0 && this.viewerRole == 1) {
                // After onReceiveBecomeFan sets the recording flag the user gets a level toast;
                // before that, the gift image dialog is shown.
                if (this.roomState.isRecording()) {
                    ContextHelper.showToast(String.format(ContextHelper.getString(R.string.fans_club_gift_level_tip),gift.getFans_lv_from()),Toast.LENGTH_SHORT);
                }
                else {
                    this.view.showGiftImageDialog(gift.getImage());
                }
            }
            else if (this.viewerRole == 2) {
                ContextHelper.showToast(ContextHelper.getString(R.string.fans_club_gift_host_tip),Toast.LENGTH_SHORT);
            }
            else {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.gift_lv_must_greater), gift.getUser_lv_from()), Toast.LENGTH_SHORT);
            }
        }
        else {
            // Tapping the stored gift again while it is flagged selected opens no new selection;
            // the view handles the repeat.
            if (gift.isSelect() && this.selectedGift == gift) {
                this.view.onSameGiftSelected();
                return;
            }
            // Must run before selectedGift changes, because postGift reads selectedGift to decide
            // which gift the pending total is sent as.
            this.flushPendingGift(true);
            // The tapped gift keeps its flag here, so the toggle on the next line flips its own
            // state, or selects it when no gift is stored as selected, while every other gift
            // ends up unselected.
            this.clearSelectionExcept(gift.getId());
            gift.setSelect(!gift.isSelect() || this.selectedGift == null);
            // A gift already flagged but not stored, as selectFirstGift or setPocketMode(false)
            // can leave it, ends up unflagged here when another gift is stored.
            if (gift.isSelect()) {
                this.selectedGift = gift;
            }
            // Defaults to one unit when no per-gift list applies or the list is empty.
            int number = 1;
            if (this.isGiftNumber && gift.isSelect() && !this.allMode) {
                if (this.numberCache == null) {
                    this.numberCache = new HashMap();
                }
                final int mapKey = gift.getId() + 100;
                if (this.numberCache.get(mapKey) == null) {
                    final List<Integer> pairs = gift.getNumber_list();
                    if (pairs != null) {
                        final List<NumItem> result = new ArrayList<>();
                        // Example: number_list [1, 10, 0, 99] gives 1, 10, 99 without customize,
                        // and 1, 10, 0, 99 plus the custom entry with it; in both cases the
                        // default quantity is 1.
                        if (!this.isCustomize) {
                            for (int i = 0; i < pairs.size(); ++i) {
                                if (pairs.get(i) != 0) {
                                    result.add(new NumItem(pairs.get(i), 1));
                                }
                            }
                        }
                        else {
                            for (int i = 0; i < pairs.size(); ++i) {
                                result.add(new NumItem(pairs.get(i), 1));
                            }
                            result.add(new NumItem(0, 2));
                        }
                        this.numberCache.put(mapKey, result);
                    }
                }
                final List selectList = (List) this.numberCache.get(mapKey);
                if (selectList != null && !selectList.isEmpty()) {
                    number = ((NumItem) selectList.get(0)).getNumber();
                }
                // The cache stays empty for this key only when the gift has no number_list, and
                // then the tag picker is shown instead.
                if (this.numberCache.get(mapKey) == null) {
                    this.view.showGiftList(this.tagIndex, this.isCustomize);
                }
                else {
                    this.view.showNumberList((List) this.numberCache.get(mapKey));
                }
            }
            else {
                this.view.showGiftList(this.tagIndex, this.isCustomize);
            }
            // A first entry of 0 would mean sending nothing, so it is raised to 1.
            this.giftNumber = ((number == 0) ? 1 : number);
            this.view.setSendType(gift.isSelect() ? LiveSendType.SEND : LiveSendType.UNSEND);
            // The batch control is offered only for mode 2 gifts.
            this.view.setBatchVisible(gift.getMode() == 2);
            this.view.setNumber(this.giftNumber);
            // Uses selectedGift, not the tapped gift, so after a deselect the count still lands on
            // the previously stored gift.
            this.selectedGift.setSelect_num(this.giftNumber);
            EventBus.getDefault().post(new GiftListUpdatedEvent());
        }
    }

    /**
     * Recomputes fan-level usability on the gift beans in place. For role 2 only the fans-club tag
     * is touched, and all its gifts become unusable; otherwise every tag gift and getModerators
     * gift is usable when the stored fan level is at least its fans_lv_from. Example: level 3
     * blocks a gift with fans_lv_from 5 and allows one with 0.
     */
    @Override
    public void onFansStatusChanged() {
        final LiveRoomState state = this.roomState;
        if (this.viewerRole == 2) {
            for (final LiveModule.GiftTagListBean bean : (List<LiveModule.GiftTagListBean>) state.getViewers()) {
                if (bean.getId() != GlobalDef.fansClubTagId) {
                    continue;
                }
                for (final ILiveGift gift : bean.getList()) {
                    gift.setIs_usable(false);
                }
                break;
            }
        }
        else {
            // The fan level lives in getDuration, which onReceiveUpdateFanLevel rewrites from the
            // event.
            final int fanLevel = state.getDuration();
            for (final LiveModule.GiftTagListBean bean2 : (List<LiveModule.GiftTagListBean>) state.getViewers()) {
                for (final ILiveGift gift2 : bean2.getList()) {
                    gift2.setIs_usable(fanLevel >= gift2.getFans_lv_from());
                }
            }
            for (final ILiveGift gift2 : (List<ILiveGift>) state.getModerators()) {
                gift2.setIs_usable(fanLevel >= gift2.getFans_lv_from());
            }
        }
    }

    /**
     * Only updates for this room's anchor are applied; the level is stored, usability is
     * recomputed, and the list redraws before the view is notified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUpdateFanLevel(final RoomUserFanLevelUpdateEvent event) {
        if (event.getAnchorId() == this.roomState.getLiveBean().getUid()) {
            this.roomState.setDuration(Integer.parseInt(event.getLevel()));
            this.onFansStatusChanged();
            EventBus.getDefault().post(new GiftListUpdatedEvent());
            this.view.onFanLevelUpdated(event);
        }
    }

    /**
     * Raising the recording flag makes later taps on fan-locked gifts show a level toast instead
     * of the image dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBecomeFan(final RoomUserBecomeFanEvent event) {
        if (event.getAnchorId() == this.roomState.getLiveBean().getUid()) {
            this.roomState.setRecording(true);
            this.view.onBecomeFan(event);
        }
    }

    /**
     * Runs on the main thread; the lock matches pollLuck and consumeLuck, so the queue is never
     * read mid-add.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLuckEvent(final UserLuckReceiveEvent event) {
        if (event.getData() != null) {
            synchronized (this.luckQueue) {
                this.luckQueue.add(event.getData());
            }
        }
    }

    /**
     * Marks the first mode -1 entry of getModerators as in use or unused by setting both its
     * is_noble flag and its label, then redraws the list.
     */
    @Override
    public void setMysterious(final boolean bagNoble) {
        for (final ILiveGift gift : (List<ILiveGift>) this.roomState.getModerators()) {
            if (gift.getMode() == -1 && gift instanceof ChatRoomGiftInfo) {
                final ChatRoomGiftInfo pack = (ChatRoomGiftInfo)gift;
                pack.setIs_noble(bagNoble);
                pack.setName(ContextHelper.getString(bagNoble ? R.string.in_use : R.string.unused));
                break;
            }
        }
        EventBus.getDefault().post(new GiftListUpdatedEvent());
    }

    /**
     * Code 400 puts the panel into a connection, 405 takes it out, and 401 takes it out only when
     * the room's connect data exists and its user list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKStatusChange(final MultiPKRoomEvent event) {
        final int pkType = event.getCount();
        if (pkType != 400) {
            if (pkType != 401) {
                if (pkType == 405) {
                    this.view.setInConnect(false);
                }
            }
            else {
                if (event.getRoomData().getLive_connect() != null && event.getRoomData().getLive_connect().getUser_list().isEmpty()) {
                    this.view.setInConnect(false);
                }
            }
        }
        else {
            this.view.setInConnect(true);
        }
    }

    /**
     * Switching tag pages also switches the number and customize modes to that tag's settings
     * before a gift on the new page is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftPageChangeEvent(final GiftTagSelectEvent event) {
        this.tagIndex = event.getTagIndex();
        this.isGiftNumber = event.isGiftNumber();
        this.isCustomize = event.isCustomize();
        final LiveModule.GiftTagListBean gifts = (LiveModule.GiftTagListBean) this.roomState.getViewers().get(this.tagIndex);
        this.view.updateGiftPage(event.getPage(), gifts.getId() == GlobalDef.fansClubTagId);
        this.selectFirstGift();
    }

    /**
     * Picks a gift on the current tag page: the first gift whose id is in defaultGiftIds, else the
     * first gift. Example: defaultGiftIds [5, 9] and list ids [9, 3, 5] picks 9. With no stored
     * selection only the flag is set, so the view is not updated; otherwise all flags are cleared
     * and the full selection flow runs, whose toggle then selects it.
     */
    public void selectFirstGift() {
        if (!this.roomState.getViewers().isEmpty()) {
            final LiveModule.GiftTagListBean giftTag = (LiveModule.GiftTagListBean) this.roomState.getViewers().get(this.tagIndex);
            if (giftTag == null || giftTag.getList() == null || giftTag.getList().isEmpty()) {
                return;
            }
            ILiveGift toSelect = giftTag.getList().get(0);
            boolean isDefault = false;
            if (this.defaultGiftIds != null) {
                for (final ILiveGift gift : giftTag.getList()) {
                    for (final int defaultId : this.defaultGiftIds) {
                        if (gift.getId() == defaultId) {
                            toSelect = gift;
                            isDefault = true;
                            break;
                        }
                    }
                    if (isDefault) {
                        break;
                    }
                }
            }
            if (toSelect != null) {
                if (this.selectedGift == null) {
                    this.clearSelection();
                    toSelect.setSelect(true);
                }
                else {
                    this.clearSelection();
                    this.onSelectChangeEvent(toSelect);
                }
            }
        }
    }

    /**
     * The flag is cleared before onSelectChangeEvent so that its toggle ends with the gift
     * selected and stored as selectedGift. The same-gift check does not apply, since no gift is
     * stored as selected yet.
     */
    @Override
    public void skipGuide() {
        if (this.selectedGift == null) {
            final List list = this.allGifts();
            ILiveGift gift = null;
            for (int i = 0; i < list.size(); ++i) {
                if (((ILiveGift) list.get(i)).isSelect()) {
                    gift = (ILiveGift) list.get(i);
                    break;
                }
            }
            if (gift != null) {
                gift.setSelect(false);
                this.onSelectChangeEvent(gift);
            }
        }
    }

    /**
     * Same checks and countdown start as sendBySend(true), but the interval ticks go to
     * onComboTick and the ComboEvent has no fourth argument.
     */
    public void onSendClick() {
        int number = this.giftNumber;
        if (this.selectedGift.isIs_batch()) {
            number += this.batchCount;
        }
        // Returns for a bought gift priced above the host's gold and for a pack gift with no free
        // units, for example from_gold 30 and number 4 against 100 gold.
        if ((this.selectedGift.isPack() || this.selectedGift.getFrom_gold() * number > ((LiveModule.SelfBean) this.roomState.getHost()).getGold()) && (!this.selectedGift.isPack() || this.selectedGift.getFree_number() <= 0)) {
            return;
        }
        if (this.selectedGift != null && (this.selectedGift.isIs_combo() || this.selectedGift.isIs_batch())) {
            final int second = this.selectedGift.isIs_batch() ? this.selectedGift.getBatch_countdown() : this.selectedGift.getCombo_countdown();
            this.view.setSendType(this.selectedGift.isIs_batch() ? LiveSendType.BATCH : LiveSendType.COMBO);
            this.view.setBatchCountdown(second);
            EventBus.getDefault().post(new ComboEvent(this.selectedGift, this.giftNumber, this.isSelfHost));
            // The countdown is fixed when the interval starts, so a later change to the gift's
            // countdown does not affect a running timer.
            this.comboDisposable = Flowable.interval(100L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((tick) -> {
                this.onComboTick(second, tick);
            });
            this.disposables.add(this.comboDisposable);
        }
        else {
            EventBus.getDefault().post(new ComboEvent(this.selectedGift, this.giftNumber, this.isSelfHost));
        }
    }
}
