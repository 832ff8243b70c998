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
import com.daltador.alive.common.retrofit.entities.SelfBean;

/**
 * Gift panel contract. Gift ids are long, while counts, balance and positions are ints.
 */
public interface LiveGiftView extends PresenterHolder {
    boolean isGiftShowing();

    /**
     * Receives the room data to check instead of reading stored state.
     */
    boolean isRoomValid(ChatRoomData data);

    void clearGifts();

    void hideGift();

    void onFanBecome(RoomUserBecomeFanEvent roomUserBecomeFanEvent);

    void onFanLevelUpdate(RoomUserFanLevelUpdateEvent roomUserFanLevelUpdateEvent);

    void onGiftClicked(ILiveGift gift, int count);

    /**
     * Reports the result flag together with the returned module and the gift it concerns.
     */
    void onGiftResult(boolean success, BaseModule baseModule, ILiveGift gift);

    void onGiftSelected(ILiveGift gift, int count);

    void onGiftSent(ILiveGift gift, int count);

    void setBalance(int balance);

    void setFanVisible(boolean visible);

    void setGiftCount(int count);

    void setGiftEnabled(boolean enabled);

    void setGiftId(long giftId);

    void setGifts(List list);

    void setLoading(boolean loading);

    /**
     * open sets the panel state, and animated chooses whether the change animates.
     */
    void setPanelState(boolean open, boolean animated);

    void setSelf(UserSelfModule.SelfBean selfBean);

    void setSendType(LiveSendType liveSendType);

    void showGiftMessage(String message);

    void showGiftPanel();

    void updateGift(int position, boolean selected);

    void notifySending(ILiveGift selectedGift, int count);

    void setBatchCountdown(int second);

    void onSpecialGift(ILiveGift selectedGift, int i);

    void onGiftConsumed(ILiveGift selectedGift, int number);

    void showNotEnoughGold();

    void setInConnect(boolean enabled);

    void setBagMode(boolean is_noble);

    void showNobleGiftTip();

    void showGiftImageDialog(String image);

    void onSameGiftSelected();

    void showGiftList(int tagIndex, boolean isCustomize);

    void showNumberList(List list);

    void setBatchVisible(boolean enabled);

    void setNumber(int giftNumber);

    void onFanLevelUpdated(RoomUserFanLevelUpdateEvent event);

    void onBecomeFan(RoomUserBecomeFanEvent event);

    void updateGiftPage(int page, boolean enabled);

    void refreshNoble(SelfBean self);

    void refreshGold(long timestamp);

    boolean consumeLuck(ChatRoomData data);
}
