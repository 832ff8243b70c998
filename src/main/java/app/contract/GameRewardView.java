/*
 * Live room effect contract: a presenter hands it ChatRoomData items, reward entries or game
 * broadcast entries one at a time and reads back a boolean result for each show call. The void
 * calls add extra room effects, clear effects, show a lucky bag or toggle UI action effects, and
 * they report nothing back.
 */
package app.contract;

import android.content.Context;
import android.os.Handler;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;

import app.presenter.PresenterHolder;
import events.RoomEvent;

/**
 * Live room effects view: each show call plays one queued effect and answers whether it was shown.
 * The Handler is passed in by the caller rather than owned by this view.
 */
public interface GameRewardView extends PresenterHolder {
    Context getContext();

    boolean showInvestorInto(ChatRoomData chatRoomData);

    boolean showLuckEffect(ChatRoomData chatRoomData);

    boolean showMultiPkGift(ChatRoomData chatRoomData);

    boolean showNobleInto(ChatRoomData chatRoomData);

    boolean showGift(ChatRoomData chatRoomData, boolean self);

    boolean showVipInto(ChatRoomData chatRoomData);

    boolean showBroadcast(ChatRoomData chatRoomData);

    boolean showCenterBroadcast(ChatRoomData chatRoomData, int liveUid);

    /**
     * The only show call that takes a LiveGameRewardModule list entry rather than ChatRoomData.
     */
    boolean showGameBroadcast(LiveGameRewardModule.ListBean listBean);

    boolean showFrameAnim(ChatRoomData chatRoomData, Handler handler);

    /**
     * Takes a reward entry nested in ChatRoomData.GiftBean instead of a whole ChatRoomData.
     */
    boolean showReward(ChatRoomData.GiftBean.RewardListBean rewardListBean, Handler handler);

    boolean showLuckReward(ChatRoomData.GiftBean.RewardListBean rewardListBean);

    boolean showLiang(ChatRoomData chatRoomData, Handler handler);

    boolean showFanInto(ChatRoomData chatRoomData);

    boolean showGuardianInto(ChatRoomData chatRoomData);

    boolean showGuardianTopUp(ChatRoomData chatRoomData);

    boolean showGuide(ChatRoomData chatRoomData);

    void showAdditional(RoomEvent event);

    void clearEffects();

    void showLuckyBag();

    /**
     * Returns nothing, so unlike the show calls above it gives no shown flag; the number travels
     * alongside the caller's Handler.
     */
    void showRewardGift(ChatRoomData chatRoomData, Handler handler, int number);

    void showUiActionEffect(boolean visible);
}
