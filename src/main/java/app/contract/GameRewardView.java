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
}
