package app.contract;

import android.content.Context;
import android.os.Handler;

import com.daltador.alive.common.entities.ChatRoomData;

import app.presenter.PresenterHolder;
import events.RoomEvent;

/**
 * Many of these check signatures also appear in GameRewardView. A class implementing both supplies
 * one body per shared method.
 */
public interface GiftPanelView3 extends PresenterHolder {
    /**
     * The Handler is passed in by the caller rather than owned by this view.
     */
    boolean checkGiftBox(ChatRoomData chatRoomData, Handler handler);

    boolean checkGiftHandler(ChatRoomData chatRoomData, Handler handler);

    boolean checkReward(ChatRoomData.GiftBean.RewardListBean rewardListBean, Handler handler);

    Context getContext();

    void hideGiftPanel();

    boolean isBalanceEnough(ChatRoomData chatRoomData);

    boolean isGiftEnabled(ChatRoomData chatRoomData);

    boolean isGiftValid(ChatRoomData chatRoomData);

    boolean isReady(ChatRoomData chatRoomData);

    boolean isRewardAvailable(ChatRoomData chatRoomData);

    boolean isRewardValid(ChatRoomData.GiftBean.RewardListBean rewardListBean);

    boolean isRoomOpen(ChatRoomData chatRoomData);

    boolean isUserAllowed(ChatRoomData chatRoomData);

    void onRoomEvent(RoomEvent roomEvent);

    void setGiftEnabled(boolean enabled);

    boolean showBroadcast(ChatRoomData item);

    boolean showDanmu(ChatRoomData item);

    boolean showNobleBroadcast(ChatRoomData item);

    boolean showFrameAnim(ChatRoomData data, Handler handler);

    boolean showNobleInto(ChatRoomData data);

    boolean showGuide(ChatRoomData chatRoomData);

    boolean showLiang(ChatRoomData chatRoomData, Handler handler);

    boolean showInvestorInto(ChatRoomData chatRoomData);

    boolean showRoomMemberInto(ChatRoomData chatRoomData);

    void showAdditional(RoomEvent event);

    void updateRedView(boolean enabled);

    void clearEffects();
}
