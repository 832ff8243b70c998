/*
 * Shows a combo-gift panel over a live room: each send posts comboCount copies of the bound gift
 * to the server, restarts the countdown ring and plays a bounce animation. bind must run first,
 * because sending reads the live, user and gift data it stores. A send goes either to one
 * recipient (the host, or the current user) or, in auto mode, as a batch to the party users held
 * in shared global data. A successful reply updates the gold text and posts balance, reward and
 * chat events on EventBus; a refused reply stops auto-repeat and shows a backpack toast or asks
 * for a recharge popup. When the countdown ring reports finish, the panel and the gold text
 * container are hidden.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomPopupRechargeEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.LiveAnimUtils;
import com.daltador.alive.help_live.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import events.ChatRoomUserList;
import events.GiftModuleHolder;
import events.GiftRewardPayload;
import events.RoomDataFlags;
import events.RoomFlagsHolder;
import events.TimestampFlagHolder;

import com.daltador.alive.rest.request.RequestParams;

public class LiveComboView extends FrameLayout implements CircleProgressBar.ProgressObserver, View.OnClickListener {

    private View comboInsideView;
    private View autoComboView;
    private CircleProgressBar countDownBar;

    private ImageView giftImage;
    private TextView numberText;

    /**
     * Number of gifts sent by each tap or tick, not a running count of taps.
     */
    private int comboCount;
    private ILiveGift gift;
    private ProfileSource userInfo;
    private LiveModule liveModule;
    /**
     * When true, to_uid is the current user instead of the live host.
     */
    private boolean sendToSelf;
    /**
     * Chooses the batch path in onClick; set from isAutoSendGift in bind.
     */
    private boolean autoMode;

    public LiveComboView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveComboView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Transparent placeholder and error drawables leave the slot blank while loading or after a
     * failed load.
     */
    public void setImage(String url) {
        Glide.with(getContext()).load(url).placeholder(R.drawable.shape_transparent).error(R.drawable.shape_transparent)
                .into(giftImage);
    }

    /**
     * Same as the URL overload, but loads a drawable resource id.
     */
    public void setImage(int url) {
        Glide.with(getContext()).load(url).placeholder(R.drawable.shape_transparent).error(R.drawable.shape_transparent)
                .into(giftImage);
    }

    public void setObserver(ComboObserver observer) {
    }

    public interface ComboObserver {
    }

    /**
     * True while the auto-repeat timer runs; it drives the auto button background and is toggled
     * by that button.
     */
    private boolean comboActive;

    /**
     * Sends the gift to one user.
     */
    private void sendGift3(int giftNum, boolean isCombo) {
        // A send before bind has set a gift does nothing.
        if (gift == null) return;
        // if the backpack has not enough, toast
        if (gift.isPack()) {
            // Backpack gifts are checked locally first: with 3 free and giftNum 5 the toast shows
            // and no request is made.
            if (gift.getFree_number() < giftNum) {
                ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
                return;
            }
        }

        // The default recipient is the live host; sendToSelf replaces it with the current user's
        // uid.
        String strToUid = String.valueOf(liveModule.getLive().getUid());
        if (sendToSelf) {
            strToUid = userInfo.getProfile().getUidString();
        }
        RequestParams params = new RequestBodyBuilder()
                .put("live_uid", liveModule.getLive().getUid())
                .put("uid", userInfo.getProfile().getUidString())
                .put("to_uid", strToUid)
                .put("gift_id", gift.getId())
                .put("gift_number", giftNum)
                .put("is_combo", isCombo)
                .put("is_pack", gift.isPack())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendGift(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the subscription lets hide() cancel a reply that has not yet
                        // arrived.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule liveSendGiftModule) {
                        // Any unsuccessful status is handled as a lack of funds: auto-repeat
                        // stops, then a backpack gift shows the pouch toast and any other gift
                        // posts a recharge popup event.
                        if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {

                            // Tags the chat message with the live uid before it is posted; any
                            // exception here is swallowed so the balance and event updates below
                            // still run.
                            try {
                                if (liveSendGiftModule.getMsg_user_gift() != null) {
                                    if (liveModule != null && liveModule.getLive() != null) {
                                        liveSendGiftModule.getMsg_user_gift().setLive_uid(liveModule.getLive().getUid());
                                    }
                                }
                            } catch (Exception ignored) {

                            }
                            // The gold text shows the balance returned by the server, not a
                            // locally computed one.
                            infoText.setText(String.valueOf(liveSendGiftModule.getSelf().getGold()));
                            EventBus.getDefault().post(new TimestampFlagHolder(liveSendGiftModule.getSelf().getGold()));
                            EventBus.getDefault().post(new GiftRewardPayload(null, liveSendGiftModule.getUser_gift_reward()));
                            EventBus.getDefault().post(new ChatRoomUserList(liveSendGiftModule.getSelf(), liveSendGiftModule.getGift_pack_list()));
                            EventBus.getDefault().post(new GiftModuleHolder(liveSendGiftModule));
                            if (liveSendGiftModule.getMsg_user_gift() != null) {
                                // Only gifts whose mode is 2 also post RoomDataFlags.
                                if (liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                                    EventBus.getDefault().post(new RoomDataFlags(liveSendGiftModule.getMsg_user_gift()));
                                }
                            }

                        } else {
                            // Stop combo mode
                            stopCombo();
                            // A gift from the backpack: show the lack of pouch toast
                            if (gift.isPack()) {
                                ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
                            } else {
                                EventBus.getDefault().post(new RoomPopupRechargeEvent(true, 4));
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
     * sendBatchGift, for sending to several users
     */
    private void sendBatchGift(int giftNum,
                               boolean isCombo,
                               List<Integer> listPartyUserIds,
                               boolean hasAll
    ) {
        // Same guard as the single send: nothing happens before a gift is bound.
        if (gift == null) return;
        // A giftNum of 0 sends nothing.
        if (giftNum != 0) {
            // if the backpack has not enough, toast
            if (gift.isPack()) {
                // The backpack must cover every recipient: 4 users × 3 gifts needs 12, so 10 free
                // shows the toast and no request is made.
                if (gift.getFree_number() < listPartyUserIds.size() * giftNum) {
                    ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
                    return;
                }
            }

            // Recipient ids become a comma-separated string, e.g. [11, 22] gives "11,22"; to_uid
            // still carries the host.
            String strToUid = StringUtils.join(listPartyUserIds, ",");
            RequestParams params = new RequestBodyBuilder()
                    .put("live_uid", liveModule.getLive().getUid())
                    .put("uid", userInfo.getProfile().getUidString())
                    .put("to_uid", liveModule.getLive().getUid())
                    .put("gift_id", gift.getId())
                    .put("gift_number", giftNum)
                    .put("is_combo", isCombo)
                    .put("is_pack", gift.isPack())
                    .put("to_uids", strToUid)
                    .put("is_all", Boolean.TRUE)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).batchSendGift(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LiveSendGiftModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(LiveSendGiftModule liveSendGiftModule) {
                            if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                                try {
                                    if (liveModule != null && liveModule.getLive() != null) {
                                        liveSendGiftModule.getMsg_user_gift().setLive_uid(liveModule.getLive().getUid());
                                    }
                                } catch (Exception ignored) {

                                }
                                infoText.setText(String.valueOf(liveSendGiftModule.getSelf().getGold()));
                                EventBus.getDefault().post(new TimestampFlagHolder(liveSendGiftModule.getSelf().getGold()));
                                EventBus.getDefault().post(new GiftRewardPayload(null, liveSendGiftModule.getUser_gift_reward()));
                                EventBus.getDefault().post(new ChatRoomUserList(liveSendGiftModule.getSelf(), liveSendGiftModule.getGift_pack_list()));
                                EventBus.getDefault().post(new GiftModuleHolder(liveSendGiftModule));
                                // In a batch reply, all receiver nicknames are joined with commas
                                // and attached to the first message only, which is then posted on
                                // its own.
                                if (liveSendGiftModule.getMsg_user_gift_list() != null && liveSendGiftModule.getMsg_user_gift_list().size() > 0) {
                                    List<ChatRoomData> chatList = liveSendGiftModule.getMsg_user_gift_list();
                                    StringBuilder nickNameList = new StringBuilder();
                                    for (ChatRoomData data : chatList) {
                                        nickNameList.append(data.getReceive().getNickname()).append(",");
                                    }
                                    // The first message's gift mode decides for the whole list;
                                    // with mode other than 2 nothing is posted here.
                                    if (chatList.get(0).getGift().getMode() == 2) {
                                        String nickNameListStr = nickNameList.toString();
                                        // Drops the trailing comma, e.g. "a,b," becomes "a,b"; the
                                        // isEmpty check keeps substring from being called with a
                                        // negative end.
                                        nickNameListStr = nickNameListStr.isEmpty() ? nickNameListStr : nickNameListStr.substring(0, nickNameListStr.length() - 1);
                                        chatList.get(0).setUserNameMerge(nickNameListStr);
                                        EventBus.getDefault().post(new RoomFlagsHolder(chatList.get(0), true, false));
                                    }
                                } else if (liveSendGiftModule.getMsg_user_gift() != null) {
                                    if (liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                                        liveSendGiftModule.getMsg_user_gift().setUserNameMerge(liveSendGiftModule.getMsg_user_gift().getReceive().getNickname());
                                        EventBus.getDefault().post(new RoomFlagsHolder(liveSendGiftModule.getMsg_user_gift(), true, false));
                                    }
                                }
                            } else {
                                // Stop combo mode
                                stopCombo();
                                // A gift from the backpack: show the lack of pouch toast
                                if (gift.isPack()) {
                                    ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
                                } else {
                                    EventBus.getDefault().post(new RoomPopupRechargeEvent(true, 4));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network errors are only logged; auto-repeat is not stopped.
                            LogUtils.verbose("IMHelp", e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Inflates the panel and creates disposables before any send can add to it.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_combo_view, this);
        comboInsideView = findViewById(R.id.viewComboInside);
        autoComboView = findViewById(R.id.viewComboAuto);
        numberText = findViewById(R.id.tvNum);
        giftImage = findViewById(R.id.ivImage);
        countDownBar = findViewById(R.id.viewCountDown);
        // Makes this view the ring's ProgressObserver, so onStart and onFinish below are called
        // through it.
        countDownBar.setObserver(this);

        disposables = new CompositeDisposable();
        comboActive = false;

        // The auto button switches between starting and stopping the repeat timer.
        autoComboView.setOnClickListener(v -> {
            onAutoButtonClick(v);
        });
    }

    private void onAutoButtonClick(View v) {
        if (comboActive) {
            stopCombo();
        } else {
            startCombo();
        }
    }

    private CompositeDisposable disposables;
    private Disposable timerDisposable;

    private void startCombo() {
        // An INVISIBLE panel, as left by onFinish, refuses to start auto-repeat.
        if (getVisibility() == INVISIBLE) { // if is invisible ,not show
            return;
        }
        // Stops any running timer first, so two intervals never send at the same time.
        if (timerDisposable != null) {
            stopCombo();
        }
        // start timer
        timerDisposable = Flowable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, LogHelper::error);
        comboActive = true;
        updateBackground();
    }

    public void stopCombo() {
        // Calling this again once stopped has no effect.
        if (!comboActive) return;
        // stop timer
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        comboActive = false;
        updateBackground();
    }

    private void updateBackground() {
        if (comboActive) {
            autoComboView.setBackgroundResource(com.daltador.alive.common.R.drawable.shape_bg_purple_corner12);
        } else {
            autoComboView.setBackgroundResource(com.daltador.alive.common.R.drawable.shape_bg_gray_corner12);
        }
    }

    /**
     * Passes null so onClick can tell a tick from a real tap and does not stop auto-repeat.
     */
    private void onTimerTick(Long tick) {
        onClick(null);
    }

    public interface VisibilityChangeListener {
    }

    public void setVisibilityChangeListener(VisibilityChangeListener listener) {
    }

    @Override
    public void setVisibility(int visibility) {

        super.setVisibility(visibility);
    }

    /**
     * From here on onClick ignores taps and ticks; nothing in this class sets disabled back to
     * false.
     */
    public void disable() {
        disabled = true;
        autoComboView.setVisibility(View.INVISIBLE);
    }

    private boolean disabled = false;


    /**
     * Returns false if 1 or fewer users are selected; otherwise every positive party uid must be
     * among the selected ids, and non-positive ids are skipped. For example, party [5, 0, 7] with
     * selection [5, 7] gives true, and with [5, 9] gives false.
     */
    public boolean isAllPartyUsersChosen() {
        List<Integer> list = (List<Integer>) GlobalData.getInstance().getListValue(GlobalDef.batchSendGiftUserKey);
        if (list.size() <= 1) {
            return false;
        }
        for (int i = 0; i < partyUserIds.size(); i++) {
            if (partyUserIds.get(i) > 0) {
                boolean existInSelectedList = false;
                for (Integer num : list) {
                    if (partyUserIds.get(i).equals(num)) {
                        existInSelectedList = true;
                        break;
                    }
                }
                if (!existInSelectedList) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Stops auto-repeat, the countdown and any pending request subscriptions, then removes the
     * panel from layout.
     */
    public void hide() {
        stopCombo();
        countDownBar.cancelTimer();
        disposables.clear();
        setVisibility(GONE);
    }

    /**
     * Running onFinish after hide also hides the gold text container and leaves the panel
     * INVISIBLE rather than GONE.
     */
    public void closeCombo() {
        hide();
        onFinish();
    }

    /**
     * Has an effect only when the panel was bound in auto mode.
     */
    public void closeAutoCombo() {
        if (!autoMode) return;
        closeCombo();
    }

    @Override
    public void onClick(View v) {
        if (disabled) return;
        // Auto mode sends a batch to the selection stored in GlobalData.
        if (autoMode) {
            List<Integer> listPartyUserIds = (List<Integer>) GlobalData.getInstance().getListValue(GlobalDef.batchSendGiftUserKey);
            sendBatchGift(comboCount, true, listPartyUserIds, isAllPartyUsersChosen());
        } else {
            sendGift3(comboCount, true);
        }
        // Each send restarts the countdown, so the combo window is always measured from the latest
        // send.
        countDownBar.cancelTimer();
        countDownBar.startTimer();
        LiveAnimUtils.overshootAnim(comboInsideView);
        // A real tap, meaning a non-null view, cancels auto-repeat; timer ticks pass null and keep
        // it running.
        if ((v != null)) {
            stopCombo();
        }
    }

    /**
     * bind combo data
     *
     * @param currentGold user gold
     * @param userInfo    currentUser
     * @param liveModule  liveModule
     * @param gift        selectGift
     * @param comboCount  combo count
     */
    public void bind(
            TextView currentGold,
            ProfileSource userInfo,
            LiveModule liveModule,
            ILiveGift gift,
            int comboCount,
            boolean sendToSelf,
            boolean isAutoSendGift) {
        // Stores everything later sends need and shows the gold container with the current balance
        // before the countdown starts.
        setVisibility(VISIBLE);
        this.infoText = currentGold;
        this.liveModule = liveModule;
        this.userInfo = userInfo;
        this.gift = gift;
        this.sendToSelf = sendToSelf;
        this.comboCount = comboCount;
        this.autoMode = isAutoSendGift;
        ((View) infoText.getParent()).setVisibility(View.VISIBLE);
        infoText.setText(String.valueOf(liveModule.getSelf().getGold()));
        numberText.setText(String.valueOf(comboCount));
        countDownBar.cancelTimer();
        countDownBar.startTimer();
        // A tap on the countdown ring itself sends another combo.
        countDownBar.setOnClickListener(this);

        setImage(gift.getImage());

        //when bind combo(for example:new gift type)must clear last time combo active
        if (comboActive) {
            stopCombo();
        }
    }

    /**
     * Changes only the gift and count, and restarts the countdown; the user, live data, recipient
     * choice and click listener stay as the last bind left them.
     */
    public void showGiftCombo(ILiveGift gift, int comboCount) {
        setVisibility(VISIBLE);
        this.gift = gift;
        this.comboCount = comboCount;
        numberText.setText(String.valueOf(comboCount));
        countDownBar.cancelTimer();
        countDownBar.startTimer();
        setImage(gift.getImage());
        LiveAnimUtils.overshootAnim(comboInsideView);
    }

    /**
     * set comboCount and update ui.
     *
     * @param comboCount comboCount
     */
    public void setComboCount(int comboCount) {
        // An update while the panel is INVISIBLE or GONE is dropped; the next bind or
        // showGiftCombo sets the count instead.
        if (getVisibility() == VISIBLE) {
            this.comboCount = comboCount;
            numberText.setText(String.valueOf(comboCount));
        }

    }

    public void setMaxSecond(int second) {
        countDownBar.setMaxSecond(second);
    }

    @Override
    public void onStart() {

    }

    /**
     * Reached through the ring observer and from closeCombo; the null check covers a panel that
     * was never bound. It leaves the panel INVISIBLE, which also blocks startCombo.
     */
    @Override
    public void onFinish() {
        if (infoText != null && infoText.getParent() != null) {
            ((View) infoText.getParent()).setVisibility(View.GONE);
        }
        setVisibility(INVISIBLE);
    }

    /**
     * Uids of the current party or video-chat users, replaced as a whole by either setter below
     * and read only by isAllPartyUsersChosen.
     */
    private final List<Integer> partyUserIds = new ArrayList<>();
    /**
     * Gold balance view passed to bind; it stays null until then.
     */
    private TextView infoText;

    /**
     * Clears the earlier list so uids from a former party do not remain.
     */
    public void setPartyUserList(List<LiveModule.LivePartyBean.UserListBean> list) {
        partyUserIds.clear();
        for (LiveModule.LivePartyBean.UserListBean bean : list) {
            partyUserIds.add(bean.getUid());
        }
    }

    /**
     * Same replacement as setPartyUserList, but fed from video-chat users.
     */
    public void setUserList(List<VideoChatInfo.UserBean> list) {
        partyUserIds.clear();
        for (VideoChatInfo.UserBean bean : list) {
            partyUserIds.add(bean.getUid());
        }
    }
}
