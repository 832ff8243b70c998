package com.daltador.alive.ui.fragments.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoAllSynEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyOnlineUserEvent;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.entities.PkUserInfo;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.RichPointModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.databinding.FragmentLiveUiBinding;
import com.daltador.alive.databinding.LayoutLivePlayTopBinding;
import com.daltador.alive.databinding.LayoutLivePushTopBinding;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveChatSendPresenter;
import com.daltador.alive.mvp.presenter.LiveGiftDialogPresenter;
import com.daltador.alive.mvp.presenter.LiveUIPresenter;
import com.daltador.alive.mvp.presenter.LiveUserInfoPresenter;
import com.daltador.alive.mvp.presenter.MessageListMainPresenter;
import com.daltador.alive.mvp.presenter.SetWelcomeWordPresenter;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.DialogLiveShareAction;
import com.daltador.alive.ui.dialogs.LiveActiveDialog;
import com.daltador.alive.ui.dialogs.LiveChatInputDialog;
import com.daltador.alive.ui.dialogs.LiveGiftDialog2;
import com.daltador.alive.ui.dialogs.LiveStreamerTaskDialog;
import com.daltador.alive.ui.dialogs.LiveUsersDialog;
import com.daltador.alive.ui.dialogs.LuckyNumDialog;
import com.daltador.alive.ui.dialogs.MessageListDialogFragment;
import com.daltador.alive.ui.dialogs.SetWelcomeWordDialog;
import com.daltador.alive.ui.dialogs.TopUpGuardianDialog;
import com.daltador.alive.ui.dialogs.UserInfoDialog;
import com.daltador.alive.ui.dialogs.WebViewDialog;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

import events.DialogHolder;
import events.MessageItemsHolder;
import events.PkUserViewHolder;
import events.RoomDataBox;
import events.RoomFlagsHolder;
import events.TextHolder;
import events.VideoChatViewHolder;

import app.contract.ChatRoomCallback;

/**
 * The room layer of a live screen (R.layout.fragment_live_ui), driven by LiveUIPresenter. It sits
 * in ActivityLiveBase's liveUiFrame above the video, the embellish and the effect frames. Every
 * callback only touches the view it names; loading and network calls stay in the presenter.
 */
public class LiveRoomFragment extends ViewFragmentBase implements ChatRoomCallback {

    private LiveUIPresenter presenter;
    private FragmentLiveUiBinding binding;
    /**
     * The top bar inflated from viewStubTop: the host's bar (with the live time) on the push
     * screen, the viewer's bar (with follow) on the play screen. Only one of them is set.
     */
    private LayoutLivePushTopBinding pushTop;
    private LayoutLivePlayTopBinding playTop;

    /**
     * Held for the task dialog, which opens from the task view.
     */
    private LiveMission liveMission;
    private boolean simpleUi;
    private boolean videoChatMode;

    /**
     * The arguments are read back in onViewReady under the same keys as the activity's intent
     * extras.
     */
    public static LiveRoomFragment newInstance(int liveType, boolean liveHouse, boolean openGift,
            boolean profile, boolean infoVisible) {
        Bundle args = new Bundle();
        LiveRoomFragment fragment = new LiveRoomFragment();
        args.putInt("Type", liveType);
        args.putBoolean("LiveHouse", liveHouse);
        args.putBoolean("OpenGift", openGift);
        args.putBoolean("Profile", profile);
        args.putBoolean("InfoVisible", infoVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_ui;
    }

    @Override
    protected void initControls(View root) {
        binding = FragmentLiveUiBinding.bind(root);
        binding.ivExit.setOnClickListener(v -> onCloseClick());
        binding.ivGift.setOnClickListener(v -> onGiftPanelShow());
        binding.ivChat.setOnClickListener(v -> showChatInput());
        binding.ivSimpleUi.setOnClickListener(v -> setSimpleUi(!simpleUi));
        binding.tvAudience.setOnClickListener(v -> onRankClick());
        binding.ivLuckyNum.setOnClickListener(v -> showLuckyNumDialog());
        binding.viewTaskAd.setOnClickListener(v -> showTaskDialog());
        binding.viewRoot.setOnClickListener(v -> handleBgClick());
    }

    @Override
    protected void onViewReady() {
        int type = getArguments().getInt("Type");
        binding.viewLiveChat.setType(type);
        binding.viewInfluence.setType(type);
        // Type 2 is the host's push screen, 1 the viewer's play screen.
        if (type == 2) {
            binding.viewStubTop.setLayoutResource(R.layout.layout_live_push_top);
            pushTop = LayoutLivePushTopBinding.bind(binding.viewStubTop.inflate());
        } else {
            binding.viewStubTop.setLayoutResource(R.layout.layout_live_play_top);
            playTop = LayoutLivePlayTopBinding.bind(binding.viewStubTop.inflate());
            playTop.ivFollow.setOnClickListener(v -> onFollowClick());
            playTop.llAnchor.setOnClickListener(v -> showUserInfo(String.valueOf(presenter.getLiveUid()), false));
        }
    }

    /**
     * The presenter must be a LiveUIPresenter; it also follows this fragment's lifecycle.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (LiveUIPresenter) presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * Read by the live end screen: the profile entry is offered unless the room was opened from
     * the host's profile.
     */
    public boolean isAudioAllowed() {
        return getArguments() == null || !getArguments().getBoolean("Profile", false);
    }

    public void hideMicApply() {
        if (binding != null) {
            binding.viewMic.hideAndRelease();
        }
    }

    private String selfUid() {
        return getAccount().getProfile().getUserId();
    }

    private void showUserInfo(String uid, boolean mysterious) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // Type 2 is the live card, with the moderation entries; a mysterious user shows only the
        // action menu.
        UserInfoDialog dialog = UserInfoDialog.newInstance(2, mysterious, false);
        LiveUserInfoPresenter userPresenter = new LiveUserInfoPresenter(dialog, getAccount(), videoChatMode);
        userPresenter.setTargetUid(uid);
        userPresenter.setManagerRole(presenter.isManager());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_user_info");
    }

    /**
     * The chat input, as the voice room opens it: a banned user gets a toast; a typed line goes
     * out through LiveChatSendPresenter and comes back to this layer's chat.
     */
    private void showChatInput() {
        if (presenter.getLiveModule() == null) {
            return;
        }
        if (presenter.isBanned()) {
            ContextHelper.showToastFromResource(R.string.live_banned, Toast.LENGTH_LONG);
            return;
        }
        LiveChatInputDialog dialog = LiveChatInputDialog.newInstance(presenter.getLiveUid());
        new LiveChatSendPresenter(presenter.getChatRoomState(), dialog, this);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_chat");
    }

    private void showLuckyNumDialog() {
        LiveModule module = presenter.getLiveModule();
        if (module == null) {
            return;
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), LuckyNumDialog.newInstance(module.getLive().getUid()), "dialog_lucky_num");
    }

    private void showTaskDialog() {
        if (liveMission == null) {
            return;
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
                LiveStreamerTaskDialog.newInstance(liveMission, String.valueOf(presenter.getLiveUid())), "dialog_streamer_task");
    }

    private void openRecharge() {
        startActivity(ActivitySettings.transactionIntent(getContext()));
    }

    /*-------------------------------------------------
     *                 Room and live data
     *-----------------------------------------------*/

    @Override
    public void bindLiveModule(LiveModule liveData) {
        LiveModule.LiveBean live = liveData.getLive();
        if (pushTop != null) {
            pushTop.tvNickname.setText(live.getUser().getNickname());
            pushTop.tvUid.setText(String.valueOf(live.getUser().getUidx()));
            pushTop.avatarFrameView.showAvatar(live.getUser().getAvatar());
        } else {
            playTop.tvNickname.setText(live.getUser().getNickname());
            playTop.tvUid.setText(String.valueOf(live.getUser().getUidx()));
            playTop.avatarFrameView.showAvatar(live.getUser().getAvatar());
            refreshFollowState();
        }
        binding.viewInfluence.setLiveModule(liveData);
        binding.viewAd.setLiveUid(live.getUid());
        binding.viewAd.setAdList(liveData.getActive_list());
        binding.viewMultiPKPanel.setLiveUid(live.getUid());
        binding.viewVideoChatPanel.setLiveInfo(selfUid(), live.getUid(), live);
        binding.viewAudioChatPanel.setLiveInfo(selfUid(), live.getUid(), live);
        binding.viewAudioChatPanel.setVisibility(live.isIs_party() ? View.VISIBLE : View.GONE);
        if (live.isIs_party() && liveData.getLive_party() != null) {
            binding.viewAudioChatPanel.updateParty(liveData.getLive_party());
        }
        if (live.isIs_party() && liveData.getLive_party_credit_rank() != null) {
            binding.viewAudioChatPanel.setCoinWaterRank(liveData.getLive_party_credit_rank());
        }
        liveMission = liveData.getLive_mission();
        binding.viewTaskAd.setVisibility(liveMission != null ? View.VISIBLE : View.GONE);
        onOnlineCount(presenter.getOnlineCount());
        refreshUnread();
        if (getArguments().getBoolean("OpenGift", false)) {
            getArguments().putBoolean("OpenGift", false);
            onGiftPanelShow();
        }
    }

    @Override
    public void handleLiveLoaded() {
        binding.viewLiveChat.scrollToBottom();
    }

    @Override
    public void resetLive() {
        binding.viewLiveChat.reset();
        binding.danmu.stopAll();
        binding.viewNobleBroadcast.cancelAnimation();
        binding.viewCombo.hide();
        binding.viewLiveLuckyNum.reset();
        binding.flLuckyBagRecive.clearLuckyBags();
        binding.flChestsRecive.hideChests();
        binding.viewVideoChatPanel.reset();
        binding.viewAudioChatPanel.resetPanel();
        binding.viewMultiPKPanel.reset();
        binding.tllPk.reset();
    }

    @Override
    public void resetRoomState() {
        binding.viewAudioChatPanel.resetState();
    }

    @Override
    public void refreshRoom() {
        binding.viewAudioChatPanel.refreshMySeat();
    }

    @Override
    public void handleAudioRoom(ChatRoomData data) {
        binding.viewAudioChatPanel.syncSeats(data);
    }

    /**
     * Called by the presenter for PartyOnlineUserEvent; the party seats follow the new list.
     */
    @Override
    public void handleAudioUser(PartyOnlineUserEvent.DataBean data) {
        if (data.getLive_party() != null) {
            binding.viewAudioChatPanel.refreshParty(data.getLive_party());
        }
    }

    @Override
    public void handleAudioVoice(List members) {
        binding.viewAudioChatPanel.updateSpeakingState(members);
    }

    @Override
    public void handleVideoVoice(List gifts) {
        binding.viewVideoChatPanel.updateVolumes(gifts);
    }

    @Override
    public void handleActiveValue(ChatRoomData roomData) {
        binding.viewInfluence.bindLiveHeats(roomData.getLive_heats(), null, null, 0);
    }

    @Override
    public void handleRichPoint(RichPointModule richPoint) {
        binding.viewInfluence.setRichPoint(richPoint.getRichPoint());
    }

    @Override
    public void onRichPoint(RichPointModule richPoint) {
        handleRichPoint(richPoint);
    }

    @Override
    public void handleCreditRank(MultiCreditRankMsgInfoEvent event) {
        binding.viewVideoChatPanel.onCreditRankAdded(event.getValue());
    }

    @Override
    public void handleCreditRankAll(MultiCreditRankMsgInfoAllSynEvent event) {
        binding.viewVideoChatPanel.onCreditRankSet(event.getValue());
    }

    @Override
    public void handlePartyCreditRank(PartyCreditRankMsgInfoEvent event) {
        binding.viewAudioChatPanel.addCoinWaterRank(event.getValue());
    }

    @Override
    public void onMultiCreditRank(MultiCreditRankMsgInfoEvent event) {
        handleCreditRank(event);
    }

    @Override
    public void onMultiCreditRankAll(MultiCreditRankMsgInfoAllSynEvent event) {
        handleCreditRankAll(event);
    }

    @Override
    public void onPartyCreditRank(PartyCreditRankMsgInfoEvent event) {
        handlePartyCreditRank(event);
    }

    @Override
    public void onOnlineCount(int onlineCount) {
        binding.tvAudience.setText(String.valueOf(onlineCount));
    }

    /**
     * Room event 6 carries the room whose online count changed.
     */
    @Override
    public void handleRoomOnline(ChatRoomData data) {
        onOnlineCount(data.getLive().getOnline());
    }

    /**
     * Room event 8 carries a gift to a video chat guest; the panel shows it on the guest's seat.
     */
    @Override
    public void handleRoomGift(ChatRoomData data) {
        if (videoChatMode) {
            binding.viewVideoChatPanel.onGiftReceived(data);
        }
    }

    @Override
    public void onMemberCount(int memberCount) {
        onOnlineCount(memberCount);
    }

    @Override
    public void onRankClick() {
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), LiveUsersDialog.newInstance(presenter.getLiveUid()), "dialog_live_users");
    }

    @Override
    public void onCloseClick() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onBack() {
        onCloseClick();
    }

    @Override
    public void handleBgClick() {
        binding.viewLiveChat.scrollToBottom();
    }

    @Override
    public void setSimpleUi(boolean simpleUi) {
        this.simpleUi = simpleUi;
        int visibility = simpleUi ? View.GONE : View.VISIBLE;
        binding.viewInfluence.setVisibility(visibility);
        binding.viewAd.setVisibility(visibility);
        binding.viewLiveChat.setVisibility(visibility);
        binding.viewLiveChatTab.setVisibility(visibility);
        binding.recyclerViewSpeak.setVisibility(visibility);
        binding.ivSimpleUi.setSelected(simpleUi);
    }

    @Override
    public void updateVisibleState(boolean visible) {
        binding.viewRoot.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        presenter.setShown(visible);
    }

    @Override
    public void showLiveTime(String string) {
        if (pushTop != null) {
            pushTop.tvTime.setText(string);
        }
    }

    @Override
    public void refreshUnread() {
        int unread = presenter.getTotalUnread();
        binding.tvMenuNum.setText(String.valueOf(unread));
        binding.tvMenuNum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateBadgeCount(String target, int count) {
        refreshUnread();
    }

    @Override
    public void onBadge(int badge) {
        binding.tvMenuNum.setText(String.valueOf(badge));
        binding.tvMenuNum.setVisibility(badge > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshBannerRed() {
        binding.viewAd.setAdList(presenter.getLiveModule() == null ? null : presenter.getLiveModule().getActive_list());
    }

    @Override
    public void onBannerListRed(BannerListRedModule res) {
        refreshBannerRed();
    }

    @Override
    public void onBanner(BannerListRedModule banner) {
        refreshBannerRed();
    }

    /*-------------------------------------------------
     *                 Chat and messages
     *-----------------------------------------------*/

    @Override
    public void addChatMessage(ChatRoomData chatRoomDataMsg) {
        binding.viewLiveChat.addMessage(chatRoomDataMsg);
        binding.viewLiveLuckyNum.handleChatMessage(chatRoomDataMsg);
    }

    @Override
    public void handleRoomItems(List items) {
        binding.viewLiveChat.addMessages(items);
    }

    @Override
    public void onMessageList(List messages) {
        binding.viewLiveChat.addMessages(messages);
    }

    @Override
    public void onMessages(MessageItemsHolder message) {
        binding.viewLiveChat.addMessages(message.getMessages());
    }

    @Override
    public void handleUserSync(MessageItemsHolder event) {
        binding.viewLiveChat.addMessages(event.getMessages());
    }

    @Override
    public void onChatClear() {
        binding.viewLiveChat.reset();
    }

    @Override
    public void handleUserMic(ChatRoomData data) {
        addChatMessage(data);
    }

    @Override
    public void handleAttentionAction(ChatRoomData data) {
        addChatMessage(data);
    }

    @Override
    public void handleMicAction(ChatRoomData roomData) {
        binding.viewAudioChatPanel.syncSeats(roomData);
    }

    @Override
    public void handleMicVoice(List items) {
        binding.viewAudioChatPanel.updateSpeakingState(items);
    }

    @Override
    public boolean handleAttention(ChatRoomData r) {
        return binding != null && binding.attention.showInFreeSlot(r);
    }

    @Override
    public boolean handleDanmu(ChatRoomData r) {
        return binding != null && binding.danmu.tryShow(r);
    }

    @Override
    public boolean handleNobleBroadcast(ChatRoomData r) {
        return binding != null && binding.viewNobleBroadcast.showBroadcast(r);
    }

    @Override
    public void handleAtMessage(int index, String label) {
        binding.viewLiveChat.scrollToBottom();
    }

    @Override
    public void handleBatchGift(RoomFlagsHolder eventx) {
        addChatMessage(eventx.getRoomData());
    }

    @Override
    public void handleMicLucky(RoomDataBox event) {
        addChatMessage(event.getRoomData());
    }

    @Override
    public void showCommonTip(CommonTipEvent event) {
        if (!TextUtils.isEmpty(event.getData())) {
            Toast.makeText(getContext(), event.getData(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCommonTip(CommonTipEvent event) {
        showCommonTip(event);
    }

    @Override
    public void onToast(int toast, String text) {
        Toast.makeText(getContext(), TextUtils.isEmpty(text) ? getString(toast) : text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWebDialog(String text) {
        WebViewDialog dialog = (WebViewDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog");
        if (dialog == null) {
            dialog = WebViewDialog.newInstance(text);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "webview_dialog");
        }
    }

    @Override
    public void onLink(String url) {
        showWebDialog(url);
    }

    /*-------------------------------------------------
     *                 User info and follow
     *-----------------------------------------------*/

    @Override
    public void showUserInfoEvent(ShowLiveUserInfoEvent event) {
        showUserInfo(String.valueOf(event.getValue()), event.getValue2());
    }

    @Override
    public void onShowLiveUserInfo(ShowLiveUserInfoEvent event) {
        showUserInfoEvent(event);
    }

    @Override
    public void showUserCard(String text) {
        showUserInfo(text, false);
    }

    @Override
    public void showOtherUserInfo(String text) {
        showUserInfo(text, false);
    }

    @Override
    public void showSelfInfo(String text) {
        showUserInfo(text, false);
    }

    @Override
    public void handleUserProfile(String text) {
        showUserInfo(text, false);
    }

    @Override
    public void handleFollowEvent(FollowEvent event) {
        refreshFollowState();
    }

    @Override
    public void onFollow(FollowEvent follow) {
        handleFollowEvent(follow);
    }

    @Override
    public void onFollowClick() {
        presenter.followAnchor();
    }

    @Override
    public void updateFollow(boolean enabled) {
        presenter.setFollowed(enabled);
        refreshFollowState();
    }

    @Override
    public void refreshFollowState() {
        LiveModule module = presenter.getLiveModule();
        if (playTop != null && module != null) {
            playTop.ivFollow.setVisibility(module.isIs_follow() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void handleFanLevelUpdate(RoomUserFanLevelUpdateEvent event) {
        if (event.getAnchorId() != presenter.getLiveUid()) {
            return;
        }
        if (pushTop != null) {
            pushTop.tvFansLevel.setText(event.getLevel());
        } else {
            playTop.tvFansLevel.setText(event.getLevel());
        }
    }

    @Override
    public void onFanLevelUpdate(RoomUserFanLevelUpdateEvent event) {
        handleFanLevelUpdate(event);
    }

    @Override
    public void handleBecomeFan(RoomUserBecomeFanEvent event) {
        if (event.getAnchorId() == presenter.getLiveUid() && playTop != null) {
            playTop.flFans.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBecomeFan(RoomUserBecomeFanEvent event) {
        handleBecomeFan(event);
    }

    @Override
    public void showAttentionApply() {
        binding.viewAttention.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttentionCancelled() {
        binding.viewAttention.clearApply();
    }

    /*-------------------------------------------------
     *                 Gifts, combo, rewards
     *-----------------------------------------------*/

    @Override
    public void onGiftPanelShow() {
        LiveModule module = presenter.getLiveModule();
        if (module == null) {
            return;
        }
        LiveGiftDialog2 dialog = (LiveGiftDialog2) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_gift");
        if (dialog == null) {
            dialog = LiveGiftDialog2.newInstance(getArguments().getInt("Type"));
            new LiveGiftDialogPresenter(presenter.buildRoomInfo(presenter.isParty()), dialog);
            dialog.setLiveUid(module.getLive().getUid());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_gift");
        }
    }

    @Override
    public void handleGiftSent(LiveSendGiftModule giftModule) {
        if (giftModule.getGift_reward() != null && giftModule.getGift_reward().getTotal() != null) {
            binding.viewSendRewardAnim.playReward(giftModule.getGift_reward().getTotal().getReward());
        }
        if (giftModule.getMsg_user_gift() != null) {
            addChatMessage(giftModule.getMsg_user_gift());
        }
    }

    @Override
    public void onSendGift(LiveSendGiftModule sendGift) {
        handleGiftSent(sendGift);
    }

    @Override
    public void handleGiftMsg(LiveSendGiftModule.UserGiftRewardBean userGiftRewardBean) {
        binding.viewSendRewardAnim.playReward(userGiftRewardBean.getReward_total());
    }

    @Override
    public void onGiftReward(LiveSendGiftModule.UserGiftRewardBean userGiftRewardBean) {
        handleGiftMsg(userGiftRewardBean);
    }

    @Override
    public void handleCombo(LiveModule liveModule, int giftId, int comboCount, int sendCount, long comboId) {
        if (liveModule == null || liveModule.getGift_tag_list() == null) {
            return;
        }
        for (LiveModule.GiftTagListBean tag : liveModule.getGift_tag_list()) {
            for (ILiveGift gift : tag.getList()) {
                if (gift.getId() == giftId) {
                    binding.viewCombo.showGiftCombo(gift, comboCount);
                    return;
                }
            }
        }
    }

    @Override
    public void onLiveGift(LiveModule module, ILiveGift liveGift, int giftCount, boolean showCount, boolean sendGift) {
        binding.viewCombo.showGiftCombo(liveGift, giftCount);
    }

    @Override
    public void refreshBagGift() {
        LiveGiftDialog2 dialog = (LiveGiftDialog2) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_gift");
        if (dialog != null) {
            dialog.refreshGifts();
        }
    }

    @Override
    public void handleRecharge() {
        openRecharge();
    }

    @Override
    public void showRechargePopup(boolean showConfirm, int rechargeScenario) {
        if (!showConfirm) {
            openRecharge();
            return;
        }
        Dialogs.showDialog(getContext(), null, getString(R.string.insufficient_balance), getString(R.string.recharge),
                (dialog, which) -> openRecharge(), null, null, getString(R.string.app_cancel), null);
    }

    @Override
    public void updateGold(long timestamp) {
        refreshBagGift();
    }

    /*-------------------------------------------------
     *                 Boxes, lucky bags, lucky number
     *-----------------------------------------------*/

    @Override
    public void showRoomBox(BoxStatusModule res) {
        binding.flChestsRecive.setBoxStatus(res, res.getSelf().getCountdownSecond());
    }

    @Override
    public void showSpinBox(BoxStatusModule res) {
        binding.flChestsRecive.setBoxStatus(res, res.getSelf().getCountdownSecond());
    }

    @Override
    public void onBoxReward(BoxStatusModule boxReward) {
        showRoomBox(boxReward);
    }

    @Override
    public void onBoxModule(BoxStatusModule box) {
        showRoomBox(box);
    }

    @Override
    public void addLuckyBag(LuckyBagInfo luckyBag) {
        binding.flLuckyBagRecive.addLuckyBag(luckyBag);
    }

    @Override
    public void updateLuckyBags(List tabs) {
        binding.flLuckyBagRecive.setLuckyBagInfo(tabs);
    }

    @Override
    public void clearLuckyBag() {
        binding.flLuckyBagRecive.clearLuckyBags();
    }

    @Override
    public void onLuckyBagEnded(LuckyBagInfo luckyBag) {
        binding.flLuckyBagRecive.removeLuckyBag(luckyBag.getLuckyBagId());
    }

    @Override
    public void onLuckyBag(LuckyBagInfo info) {
        addLuckyBag(info);
    }

    @Override
    public void onLuckyBagOpen(LuckyBagInfo info) {
        binding.flLuckyBagRecive.show();
    }

    @Override
    public void updateLuckyNum(ChatRoomData l) {
        binding.viewLiveLuckyNum.handleChatMessage(l);
    }

    /**
     * Room event 1 and the lucky number event both carry a chat line.
     */
    @Override
    public void showLuckyNum(ChatRoomData data) {
        binding.viewLiveChat.addMessage(data);
    }

    /*-------------------------------------------------
     *                 Tasks and missions
     *-----------------------------------------------*/

    @Override
    public void onMissionUpdated(int flag, LiveMission mission) {
        liveMission = mission;
        binding.viewTaskAd.setVisibility(mission != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as onMissionUpdated, under the name LiveUIPresenter calls.
     */
    @Override
    public void handleMission(int flag, LiveMission mission) {
        onMissionUpdated(flag, mission);
    }

    @Override
    public void refreshTask() {
        binding.viewAttentionTask.resetView();
    }

    @Override
    public void updateTaskCount(int count) {
        binding.viewAttentionTask.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTaskGuide(int value) {
        binding.viewTaskAd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTaskShow() {
        showTaskDialog();
    }

    /*-------------------------------------------------
     *                 Video chat and party
     *-----------------------------------------------*/

    @Override
    public void setVideoChatMode(boolean enabled) {
        videoChatMode = enabled;
        binding.viewVideoChatPanel.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleVideoChatRoom(ChatRoomData roomData) {
        binding.viewVideoChatPanel.onLiveMultiUpdate(roomData);
    }

    @Override
    public void handleVideoChatData(ChatRoomData data) {
        binding.viewVideoChatPanel.onLiveMultiUpdate(data);
    }

    @Override
    public void handleVideoChatEvent(VideoChatActionReceiveEvent event) {
        binding.viewVideoChatPanel.updateUserList(event.getInfo());
    }

    @Override
    public void handleVideoChatInvite(VideoChatActionReceiveEvent event) {
        binding.viewVideoChatPanel.updateUserStates(event.getType(), event.getInfo());
    }

    @Override
    public void onVideoChatReceive(VideoChatActionReceiveEvent action) {
        handleVideoChatInvite(action);
    }

    @Override
    public void onVideoChatAction(VideoChatActionReceiveEvent action) {
        handleVideoChatEvent(action);
    }

    @Override
    public void handleHostMute(VideoChatHostOpeMuteEvent event) {
        binding.viewVideoChatPanel.onHostMuteEvent(event);
    }

    @Override
    public void onHostMute(VideoChatHostOpeMuteEvent event) {
        handleHostMute(event);
    }

    @Override
    public void handleHostVideo(VideoChatHostOpeVideoEvent event) {
        binding.viewVideoChatPanel.onHostVideoEvent(event);
    }

    @Override
    public void onHostVideoEvent(VideoChatHostOpeVideoEvent event) {
        handleHostVideo(event);
    }

    @Override
    public void handleVideoChatView(VideoChatViewHolder event) {
        binding.viewVideoChatPanel.setUserVideo(event.getVideoChatInfo(), event.getView(), event.getSelected());
    }

    @Override
    public void onVideoChatView(VideoChatViewHolder holder) {
        handleVideoChatView(holder);
    }

    @Override
    public void handleCloseVideoChat(DialogHolder event) {
        presenter.closeVideoChat();
    }

    @Override
    public void onVideoChatClosed() {
        setVideoChatMode(false);
        binding.viewVideoChatPanel.removeSelfAndVideos();
    }

    @Override
    public void setMicOn(boolean enabled) {
        binding.viewAudio.setSelected(enabled);
    }

    @Override
    public void setVideoOn(boolean enabled) {
        binding.viewVideoChatPanel.updateSelfVideo(enabled);
    }

    @Override
    public void clearRequest() {
        binding.viewMic.clear();
    }

    /*-------------------------------------------------
     *                 PK
     *-----------------------------------------------*/

    @Override
    public boolean canStartMikeCountdown(LiveMikeInfo info) {
        return isAdded() && info != null;
    }

    @Override
    public void showCountdown(long value) {
        binding.framePK.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountdownEnd() {
        binding.tllPk.reset();
    }

    @Override
    public void handleMultiPkUi(PkUserViewHolder event) {
        binding.viewMultiPKPanel.setUserView(String.valueOf(event.getUser().getUid()), event.getView());
    }

    @Override
    public void onPkUserView(PkUserViewHolder holder) {
        handleMultiPkUi(holder);
    }

    @Override
    public void handleMultiPkRoom(ChatRoomData roomData) {
        addChatMessage(roomData);
    }

    @Override
    public void handlePkData(ChatRoomData data) {
        addChatMessage(data);
    }

    @Override
    public void handlePkAction(ChatRoomData roomData) {
        addChatMessage(roomData);
    }

    @Override
    public void handlePkMatch(TextHolder event) {
        if (!TextUtils.isEmpty(event.getText())) {
            Toast.makeText(getContext(), event.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onText(TextHolder text) {
        handlePkMatch(text);
    }

    @Override
    public void onHostName(String hostName) {
        if (pushTop != null) {
            pushTop.tvNickname.setText(hostName);
        } else {
            playTop.tvNickname.setText(hostName);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        outState.putBoolean("SimpleUi", simpleUi);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Entries of the live action sheets (PlayActionDialog, LivePushActionDialog,
     * AudioPushActionDialog). Codes without a dialog in this room layer are left alone.
     */
    @Override
    public void handleAction(int value) {
        LiveModule module = presenter.getLiveModule();
        switch (value) {
            case 1:
                showTaskDialog();
                break;
            case 3:
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), LiveActiveDialog.newInstance(1), "dialog_live_active");
                break;
            case 9:
                if (module != null) {
                    SetWelcomeWordDialog welcomeDialog = SetWelcomeWordDialog.newInstance(module.getWelcome());
                    new SetWelcomeWordPresenter(welcomeDialog, getAccount());
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), welcomeDialog, "dialog_welcome_word");
                }
                break;
            case 12:
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), TopUpGuardianDialog.newInstance(presenter.getLiveUid()), "dialog_guardian");
                break;
            case 17:
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), DialogLiveShareAction.newInstance(1, presenter.getLiveUid()), "dialog_live_share");
                break;
            case 18:
                MessageListDialogFragment messageDialog = MessageListDialogFragment.newInstance(2);
                new MessageListMainPresenter(messageDialog);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), messageDialog, "message_list_dialog");
                break;
            case 20:
                showLuckyNumDialog();
                break;
        }
    }

    @Override
    public void openLive(Intent intentData) {
        startActivity(intentData);
    }

    @Override
    public void onGameDelayOpen(int delay) {
        binding.ivGame.setVisibility(View.VISIBLE);
    }

    /*-------------------------------------------------
     *   Called by LiveUIPresenter, but no view of this layout shows what they carry, so they
     *   leave the views as they are.
     *-----------------------------------------------*/

    @Override public void handleRoomEvent(ChatRoomData data) { }
    @Override public void handleRoomInfo(ChatRoomData data) { }
    @Override public void handleRoomStatus(ChatRoomData data) { }
    @Override public void handleRoomRefresh(ChatRoomData data) { }
    @Override public void handleRoomUpdate(ChatRoomData data) { }
    @Override public void handlePkInfo(Bundle info) { }
    @Override public void showStartPk(PkUserInfo pkUser) { }
    @Override public void handlePkAgain() { }
    @Override public void handlePkStart(int value) { }
    @Override public void onPushInvalid() { }
    @Override public void showPushState(int value) { }
    @Override public void handleUserChat(String first, String second) { }

    /*-------------------------------------------------
     *   Contract methods LiveUIPresenter does not call; the room layer has no view for them, so
     *   they leave the views as they are.
     *-----------------------------------------------*/

    @Override public void onRecommend(LiveRecommendModule liveRecommendModule, LoadType loadType) { }
    @Override public void onRoomReady() { }
    @Override public void onNoticeMessage(String toId, String toName) { }
    @Override public void setChatEnabled(boolean enabled) { }
    @Override public void onTimeLeft(long timeLeft) { }
    @Override public void onChatStart() { }
    @Override public void setLoading(boolean loading) { }
    @Override public void onPlayStart() { }
    @Override public void onPlayStop() { }
    @Override public void onLevelChanged(int myLevel, boolean init) { }
    @Override public void onFanCount(int fanCount) { }
    @Override public void onPageChanged(int page) { }
    @Override public void onUserName(String userName) { }
    @Override public void onModule(BaseModule module) { }
    @Override public void onTabChanged(boolean onTabChanged, int index) { }
    @Override public void onDialog(DialogHolder dialog) { }
    @Override public void onRoomTip(ChatRoomData data) { }
    @Override public void onRoomRefreshed(ChatRoomData data) { }
    @Override public void onInput(String input) { }
    @Override public void onRoomLoaded(ChatRoomData chatRoomData) { }
    @Override public void onRankChanged(int rank) { }
    @Override public void onTitle(String title) { }
    @Override public void onUsersUpdated(List users) { }
    @Override public void onUsersLoaded(List users) { }
    @Override public void onMembersAdded(List members) { }
    @Override public void onGiftsLoaded(List gifts) { }
    @Override public void onPkUser(PkUserInfo userPkInfo) { }
    @Override public void onRoomData(RoomDataBox roomDataBox) { }
    @Override public boolean canSpeak(ChatRoomData chatRoomData) { return true; }
    @Override public void onRoomRefresh() { }
    @Override public void onTipsShown() { }
    @Override public void onAnimationEnd() { }
    @Override public void onRoomFlags(RoomFlagsHolder flags) { }
    @Override public boolean isRoomOwner(ChatRoomData chatRoomData) { return false; }
    @Override public void onRoomInfo(ChatRoomData chatRoomData) { }
    @Override public void onRoomStatus(ChatRoomData status) { }
    @Override public void setPkState(int state) { }
    @Override public void onSecondBagError() { }
    @Override public boolean canEnter(ChatRoomData chatRoomData) { return true; }
    @Override public void onRoomEntered(ChatRoomData room) { }
    @Override public void onRoomExit() { }
    @Override public void onSendText(String text) { }
    @Override public void onRoomClosed() { }
    @Override public void onReset() { }
    @Override public void onRoomFollow(ChatRoomData roomFollow) { }
    @Override public void onReload() { }
    @Override public void onFirstBagData(ChatRoomData onFirstBagData) { }
    @Override public void onShareClick() { }
    @Override public void onRoomUpdated(ChatRoomData event) { }
    @Override public void onTips(ChatRoomData chatRoomData) { }
    @Override public void setUserId(ChatRoomData chatRoomData) { }
    @Override public void onRoomCover(ChatRoomData chatRoomData) { }
    @Override public void onTextUpdated(ChatRoomData chatRoomData) { }
    @Override public void onRoomMode(ChatRoomData chatRoomData) { }
    @Override public void onTextScroll(ChatRoomData chatRoomData) { }
    @Override public void onRoomUserRefresh(ChatRoomData chatRoomData) { }
    @Override public void onTextLoad(ChatRoomData chatRoomData) { }
    @Override public void onRoomController(ChatRoomData chatRoomData) { }
    @Override public void onPresentsRefresh(ChatRoomData chatRoomData) { }
    @Override public void onRoomListRefresh(ChatRoomData chatRoomData) { }
    @Override public void onTimeUpdate(long time) { }
    @Override public boolean handleMikeInfo(LiveMikeInfo mikeInfo) { return false; }
    @Override public void refreshPkState() { }
}
