package app.contract;

import android.content.Context;
import android.os.Handler;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;

import app.presenter.PresenterHolder;
import events.RoomEvent;

/**
 * Many check signatures here match GiftPanelView3. A class implementing both supplies one body per
 * shared method.
 */
public interface GameRewardView extends PresenterHolder {
    boolean checkGiftBox(ChatRoomData chatRoomData, Handler handler);

    boolean checkGiftHandler(ChatRoomData chatRoomData, Handler handler);

    boolean checkReward(ChatRoomData.GiftBean.RewardListBean rewardListBean, Handler handler);

    /**
     * The extra boolean makes this a different method from LiveRoomView2.checkRoom, which takes
     * only the room data.
     */
    boolean checkRoom(ChatRoomData chatRoomData, boolean flag);

    Context getContext();

    void hideGifts();

    void hideReward();

    boolean isAllowed(ChatRoomData chatRoomData);

    boolean isBalanceEnough(ChatRoomData chatRoomData);

    boolean isGiftEnabled(ChatRoomData chatRoomData);

    boolean isGiftReady(ChatRoomData chatRoomData);

    boolean isGiftValid(ChatRoomData chatRoomData);

    boolean isItemValid(LiveGameRewardModule.ListBean listBean);

    boolean isLoggedIn(ChatRoomData chatRoomData);

    boolean isNobleAllowed(ChatRoomData chatRoomData);

    boolean isPlayable(ChatRoomData chatRoomData);

    boolean isReady(ChatRoomData chatRoomData);

    /**
     * The index is a plain int, and nothing in this signature limits its range.
     */
    boolean isRewardIndexValid(ChatRoomData chatRoomData, int index);

    boolean isRewardValid(ChatRoomData.GiftBean.RewardListBean rewardListBean);

    boolean isRoomOpen(ChatRoomData chatRoomData);

    void onRoomEvent(RoomEvent roomEvent);

    void setRewardEnabled(boolean enabled);

    /**
     * The room data, the Handler and an int type are all required; the int comes last.
     */
    void showReward(ChatRoomData chatRoomData, Handler handler, int type);

    void showRewardGift(ChatRoomData chargeInfoBean, Handler handler, int number);

    boolean showInvestorInto(ChatRoomData chatRoomData);

    boolean showLuckEffect(ChatRoomData chatRoomData);

    boolean showMultiPkGift(ChatRoomData chatRoomData);

    boolean showNobleInto(ChatRoomData chatRoomData);

    boolean showGift(ChatRoomData first, boolean enabled);

    boolean showVipInto(ChatRoomData chatRoomData);

    boolean showBroadcast(ChatRoomData chatRoomData);

    boolean showCenterBroadcast(ChatRoomData chatRoomData, int value);

    boolean showFrameAnim(ChatRoomData roomData, Handler mainHandler);

    boolean showLiang(ChatRoomData chatRoomData, Handler mainHandler);

    boolean showFanInto(ChatRoomData chatRoomData);

    boolean showGuardianInto(ChatRoomData chatRoomData);

    boolean showGuardianTopUp(ChatRoomData chatRoomData);

    boolean showGuide(ChatRoomData chatRoomData);

    void showAdditional(RoomEvent e);

    void clearEffects();

    void showLuckyBag();

    void showUiActionEffect(boolean visible);

    boolean showGameBroadcast(LiveGameRewardModule.ListBean listBean);
}
