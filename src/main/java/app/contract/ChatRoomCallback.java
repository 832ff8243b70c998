/*
 * Declares the PresenterHolder contract through which chat room state reaches its implementer:
 * ChatRoomData snapshots, retrofit modules for live, gift, box, banner and rich point data, typed
 * events for fans, follows, credit ranks and video chat, and holder types from the events package.
 * Most methods return nothing, while a handful of boolean queries such as canSpeak, isRoomOwner,
 * canEnter, handleMikeInfo and canStartMikeCountdown ask the implementer to decide instead of act.
 * Several list parameters are raw List, so element types go unchecked at compile time. Many event
 * types are accepted by two methods, one named on and one named handle or show.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoAllSynEvent;
import com.daltador.alive.common.entities.event.PartyOnlineUserEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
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
import com.daltador.alive.ui.view.live.LoadType;
import events.DialogHolder;
import events.MessageItemsHolder;
import events.PkUserViewHolder;
import events.RoomDataBox;
import events.RoomFlagsHolder;
import events.TextHolder;
import events.VideoChatViewHolder;

import java.util.List;

public interface ChatRoomCallback extends PresenterHolder {

    void onTaskShow();

    /**
     * Pairs a LiveRecommendModule with a LoadType, the same pairing the list contracts in this
     * package use.
     */
    void onRecommend(LiveRecommendModule liveRecommendModule, LoadType loadType);

    void onRoomReady();

    void onBadge(int badge);

    void onNoticeMessage(String toId, String toName);

    /**
     * Shares the PartyCreditRankMsgInfoEvent parameter type with handlePartyCreditRank.
     */
    void onPartyCreditRank(PartyCreditRankMsgInfoEvent partyCreditRankMsgInfoEvent);

    void setChatEnabled(boolean enabled);

    /**
     * timeLeft is a long, like the values passed to onTimeUpdate, showCountdown and updateGold.
     */
    void onTimeLeft(long timeLeft);

    void onChatStart();

    void setLoading(boolean loading);

    void onPlayStart();

    void onPlayStop();

    /**
     * Takes the same VideoChatViewHolder type as handleVideoChatView.
     */
    void onVideoChatView(VideoChatViewHolder videoChatViewHolder);

    void onChatClear();

    void onLevelChanged(int myLevel, boolean init);

    /**
     * One of four methods here taking VideoChatActionReceiveEvent, alongside onVideoChatAction,
     * handleVideoChatEvent and handleVideoChatInvite.
     */
    void onVideoChatReceive(VideoChatActionReceiveEvent action);

    /**
     * onFanCount, onOnlineCount and onMemberCount each receive a plain int.
     */
    void onFanCount(int fanCount);

    /**
     * Shares RoomUserBecomeFanEvent with handleBecomeFan.
     */
    void onBecomeFan(RoomUserBecomeFanEvent roomUserBecomeFanEvent);

    /**
     * Shares RoomUserFanLevelUpdateEvent with handleFanLevelUpdate.
     */
    void onFanLevelUpdate(RoomUserFanLevelUpdateEvent roomUserFanLevelUpdateEvent);

    void setMicOn(boolean enabled);

    void setVideoOn(boolean enabled);

    void onGiftPanelShow();

    /**
     * Shares VideoChatHostOpeMuteEvent with handleHostMute.
     */
    void onHostMute(VideoChatHostOpeMuteEvent videoChatHostOpeMuteEvent);

    /**
     * Shares VideoChatHostOpeVideoEvent with handleHostVideo.
     */
    void onHostVideoEvent(VideoChatHostOpeVideoEvent videoChatHostOpeVideoEvent);

    void onVideoChatAction(VideoChatActionReceiveEvent videoChatActionReceiveEvent);

    void onPageChanged(int page);

    void onUserName(String userName);

    void onMissionUpdated(int flag, LiveMission mission);

    /**
     * Same signature as onModule in ModuleCallback2, so one body serves both contracts.
     */
    void onModule(BaseModule module);

    void onTabChanged(boolean onTabChanged, int index);

    void onDialog(DialogHolder dialog);

    void onRoomTip(ChatRoomData data);

    /**
     * Shares CommonTipEvent with showCommonTip.
     */
    void onCommonTip(CommonTipEvent event);

    /**
     * showCount and sendGift are adjacent positional booleans, so passing them in swapped order
     * still compiles.
     */
    void onLiveGift(LiveModule module, ILiveGift liveGift, int giftCount, boolean showCount, boolean sendGift);

    void onRoomRefreshed(ChatRoomData data);

    void onInput(String input);

    void onMessages(MessageItemsHolder message);

    /**
     * One of four methods taking BoxStatusModule, together with onBoxModule, showRoomBox and
     * showSpinBox.
     */
    void onBoxReward(BoxStatusModule boxReward);

    void onRoomLoaded(ChatRoomData chatRoomData);

    void onRankChanged(int rank);

    void onTitle(String title);

    void onRankClick();

    /**
     * Shares FollowEvent with handleFollowEvent.
     */
    void onFollow(FollowEvent follow);

    /**
     * Raw List: message elements are unchecked until cast.
     */
    void onMessageList(List messages);

    /**
     * Shares MultiCreditRankMsgInfoAllSynEvent with handleCreditRankAll.
     */
    void onMultiCreditRankAll(MultiCreditRankMsgInfoAllSynEvent multiCreditRankMsgInfoAllSynEvent);

    void onFollowClick();

    /**
     * Shares MultiCreditRankMsgInfoEvent with handleCreditRank.
     */
    void onMultiCreditRank(MultiCreditRankMsgInfoEvent multiCreditRankMsgInfoEvent);

    /**
     * Takes the nested LiveSendGiftModule.UserGiftRewardBean, as handleGiftMsg does.
     */
    void onGiftReward(LiveSendGiftModule.UserGiftRewardBean userGiftRewardBean);

    /**
     * Raw List, as in onUsersLoaded, onMembersAdded and onGiftsLoaded, so caller and implementer
     * must agree on what the elements are.
     */
    void onUsersUpdated(List users);

    void onUsersLoaded(List users);

    void onMembersAdded(List members);

    void onGiftsLoaded(List gifts);

    /**
     * Shares PkUserViewHolder with handleMultiPkUi.
     */
    void onPkUserView(PkUserViewHolder userPkViewHolder);

    /**
     * Takes PkUserInfo, as showStartPk does.
     */
    void onPkUser(PkUserInfo userPkInfo);

    void onRoomData(RoomDataBox roomDataBox);

    void onLink(String url);

    /**
     * A boolean query on a ChatRoomData; isRoomOwner and canEnter follow the same shape and return
     * an answer instead of acting.
     */
    boolean canSpeak(ChatRoomData chatRoomData);

    void onRoomRefresh();

    void onTipsShown();

    void onLuckyBag(LuckyBagInfo info);

    void onLuckyBagOpen(LuckyBagInfo info);

    void onAnimationEnd();

    void onRoomFlags(RoomFlagsHolder flags);

    boolean isRoomOwner(ChatRoomData chatRoomData);

    void onRoomInfo(ChatRoomData chatRoomData);

    void onRoomStatus(ChatRoomData status);

    void onText(TextHolder text);

    void onToast(int toast, String text);

    void setPkState(int state);

    void onSecondBagError();

    boolean canEnter(ChatRoomData chatRoomData);

    void onRoomEntered(ChatRoomData room);

    void onCloseClick();

    void onRoomExit();

    void onOnlineCount(int onlineCount);

    void onSendText(String text);

    void onRoomClosed();

    void onReset();

    /**
     * Shares RichPointModule with handleRichPoint.
     */
    void onRichPoint(RichPointModule richPoint);

    void onBack();

    void onRoomFollow(ChatRoomData roomFollow);

    /**
     * Shares BannerListRedModule with onBannerListRed.
     */
    void onBanner(BannerListRedModule banner);

    void onReload();

    /**
     * Exposes an Android Context, as ImageCallback.getContext does.
     */
    Context getContext();

    void onFirstBagData(ChatRoomData onFirstBagData);

    void onShareClick();

    void onHostName(String hostName);

    void onMemberCount(int memberCount);

    /**
     * Shares LiveSendGiftModule with handleGiftSent.
     */
    void onSendGift(LiveSendGiftModule sendGift);

    void onRoomUpdated(ChatRoomData event);

    void onTips(ChatRoomData chatRoomData);

    /**
     * Besides handlePkInfo, this is the only method here that takes a Bundle.
     */
    void onSaveState(Bundle outState);

    /**
     * From here through onRoomListRefresh, each method takes a single ChatRoomData, and setUserId
     * also receives a whole ChatRoomData rather than an id.
     */
    void setUserId(ChatRoomData chatRoomData);

    void onRoomCover(ChatRoomData chatRoomData);

    void onTextUpdated(ChatRoomData chatRoomData);

    void onRoomMode(ChatRoomData chatRoomData);

    void onTextScroll(ChatRoomData chatRoomData);

    void onRoomUserRefresh(ChatRoomData chatRoomData);

    void onTextLoad(ChatRoomData chatRoomData);

    void onRoomController(ChatRoomData chatRoomData);

    void onPresentsRefresh(ChatRoomData chatRoomData);

    void onRoomListRefresh(ChatRoomData chatRoomData);

    void onBoxModule(BoxStatusModule box);

    void onTimeUpdate(long time);

    /**
     * Returns a boolean, as canStartMikeCountdown does for the same LiveMikeInfo type.
     */
    boolean handleMikeInfo(LiveMikeInfo mikeInfo);

    /**
     * Shares ShowLiveUserInfoEvent with showUserInfoEvent.
     */
    void onShowLiveUserInfo(ShowLiveUserInfoEvent event);

    /**
     * Same signature as ActivityResultCallback.onActivityResult, so one method body can satisfy
     * both contracts.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean canStartMikeCountdown(LiveMikeInfo info);

    void showCountdown(long value);

    void onCountdownEnd();

    void refreshUnread();

    void bindLiveModule(LiveModule liveData);

    void refreshPkState();

    void showLiveTime(String string);

    void handleBgClick();

    void showLuckyNum(ChatRoomData data);

    void handleRoomEvent(ChatRoomData data);

    void handleRoomInfo(ChatRoomData data);

    void refreshRoom();

    void handleRoomOnline(ChatRoomData data);

    void handleRoomStatus(ChatRoomData data);

    void refreshFollowState();

    void handleRoomGift(ChatRoomData data);

    void handleRoomRefresh(ChatRoomData data);

    /**
     * Raw List again, as in handleMicVoice, handleVideoVoice, handleAudioVoice and
     * updateLuckyBags.
     */
    void handleRoomItems(List items);

    void handleRoomUpdate(ChatRoomData data);

    void handleMission(int flag, LiveMission mission);

    /**
     * Takes the nested PartyOnlineUserEvent.DataBean, not the whole event.
     */
    void handleAudioUser(PartyOnlineUserEvent.DataBean data);

    void handleRichPoint(RichPointModule richPoint);

    void resetRoomState();

    void handleAction(int value);

    void handleUserMic(ChatRoomData data);

    void handleMicAction(ChatRoomData roomData);

    void handleMicVoice(List items);

    void resetLive();

    void handlePkData(ChatRoomData data);

    /**
     * A Bundle carries this data instead of a typed holder, so its keys and value types are not
     * checked at compile time.
     */
    void handlePkInfo(Bundle info);

    void handleAttentionAction(ChatRoomData data);

    void handleVideoChatRoom(ChatRoomData roomData);

    void handleVideoChatData(ChatRoomData data);

    void handleVideoChatEvent(VideoChatActionReceiveEvent event);

    void setVideoChatMode(boolean enabled);

    void handleVideoChatInvite(VideoChatActionReceiveEvent event);

    void handleVideoVoice(List gifts);

    void handleAudioVoice(List members);

    void handleHostMute(VideoChatHostOpeMuteEvent event);

    void handleHostVideo(VideoChatHostOpeVideoEvent event);

    void handleVideoChatView(VideoChatViewHolder event);

    void showStartPk(PkUserInfo pkUser);

    void handlePkAgain();

    void handlePkStart(int value);

    void handlePkAction(ChatRoomData roomData);

    void handlePkMatch(TextHolder event);

    void handleMultiPkUi(PkUserViewHolder event);

    void handleMultiPkRoom(ChatRoomData roomData);

    void showTaskGuide(int value);

    void onPushInvalid();

    void showPushState(int value);

    void handleGiftSent(LiveSendGiftModule giftModule);

    void addLuckyBag(LuckyBagInfo luckyBag);

    void updateLuckyBags(List tabs);

    void clearLuckyBag();

    void onLuckyBagEnded(LuckyBagInfo luckyBag);

    void handleLiveLoaded();

    void updateFollow(boolean enabled);

    void refreshBannerRed();

    void onBannerListRed(BannerListRedModule res);

    void showUserCard(String text);

    void showOtherUserInfo(String text);

    void showSelfInfo(String text);

    void handleRecharge();

    void showRoomBox(BoxStatusModule res);

    void showSpinBox(BoxStatusModule res);

    void updateGold(long timestamp);

    void refreshTask();

    void onVideoChatClosed();

    void handleUserProfile(String text);

    void handleUserChat(String first, String second);

    void handleAtMessage(int index, String label);

    /**
     * updateLuckyNum and showLuckyNum both take a ChatRoomData.
     */
    void updateLuckyNum(ChatRoomData l);

    void showAttentionApply();

    void onAttentionCancelled();

    void updateTaskCount(int count);

    void updateVisibleState(boolean visible);

    void clearRequest();

    void refreshBagGift();

    void onGameDelayOpen(int delay);

    void showWebDialog(String text);

    void showRechargePopup(boolean showConfirm, int rechargeScenario);

    void handleCloseVideoChat(DialogHolder event);

    void handleMicLucky(RoomDataBox event);

    void handleActiveValue(ChatRoomData roomData);

    void handleUserSync(MessageItemsHolder event);

    void handleBatchGift(RoomFlagsHolder eventx);

    void addChatMessage(ChatRoomData chatRoomDataMsg);

    /**
     * Apart from the data argument of onActivityResult, this is the only Intent parameter in the
     * contract.
     */
    void openLive(Intent intentData);

    void handleAudioRoom(ChatRoomData data);

    void setSimpleUi(boolean simpleUi);

    /**
     * comboId is a long while the gift, combo and send values are int, and those three adjacent
     * int arguments can be transposed without a compile error.
     */
    void handleCombo(LiveModule liveModule, int giftId, int comboCount, int sendCount, long comboId);

    /**
     * Receives a String target along with the count, whereas onBadge takes only an int.
     */
    void updateBadgeCount(String target, int count);

    void showUserInfoEvent(ShowLiveUserInfoEvent event);

    void handleCreditRank(MultiCreditRankMsgInfoEvent event);

    void handleCreditRankAll(MultiCreditRankMsgInfoAllSynEvent event);

    void handlePartyCreditRank(PartyCreditRankMsgInfoEvent event);

    void handleFollowEvent(FollowEvent event);

    void showCommonTip(CommonTipEvent event);

    void handleFanLevelUpdate(RoomUserFanLevelUpdateEvent event);

    void handleBecomeFan(RoomUserBecomeFanEvent event);

    /**
     * handleAttention, handleDanmu and handleNobleBroadcast each take one ChatRoomData and return
     * a boolean.
     */
    boolean handleAttention(ChatRoomData r);

    boolean handleDanmu(ChatRoomData r);

    boolean handleNobleBroadcast(ChatRoomData r);

    void handleGiftMsg(LiveSendGiftModule.UserGiftRewardBean userGiftRewardBean);
}
