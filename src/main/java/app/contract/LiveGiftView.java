package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_live.LiveSendType;

import java.util.List;

/**
 * Gift panel contract. Counts, balance and positions are ints; the gold balance is a long.
 */
public interface LiveGiftView extends PresenterHolder {
    void refreshNoble(UserSelfModule.SelfBean self);

    void refreshGold(long gold);

    void notifySending(ILiveGift gift, int count);

    /**
     * Reports whether effects should run, together with the returned module and the gift sent.
     */
    void onGiftSent(boolean triggerEffect, BaseModule module, ILiveGift gift);

    void setSendType(LiveSendType sendType);

    /**
     * Answers whether the view took the luck result of the room data.
     */
    boolean consumeLuck(ChatRoomData data);

    void setBatchCountdown(int second);

    void setNumber(int giftNumber);

    void onSpecialGift(ILiveGift gift, int number);

    boolean canSendGift();

    void onGiftConsumed(ILiveGift gift, int number);

    void showNotEnoughGold();

    void setInConnect(boolean inConnect);

    void setBagMode(boolean mysterious);

    void showNobleGiftTip();

    void showGiftImageDialog(String image);

    void onSameGiftSelected();

    void showGiftList(int tagIndex, boolean isCustomize);

    void showNumberList(List list);

    void setBatchVisible(boolean visible);

    void onFanLevelUpdated(RoomUserFanLevelUpdateEvent event);

    void onBecomeFan(RoomUserBecomeFanEvent event);

    void updateGiftPage(int page, boolean fansCard);
}
