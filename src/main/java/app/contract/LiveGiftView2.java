package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_live.LiveSendType;
import app.presenter.PresenterHolder;

public interface LiveGiftView2 extends PresenterHolder {

    /**
     * Same signature as LuckyBagView.onIdReceived, so one method serves both in a shared
     * implementer.
     */
    void onIdReceived(long code);

    void selectGift(int position);

    void onGiftSelected(ILiveGift module);

    void setGiftValue(ILiveGift module, int value);

    void setSendType(LiveSendType currentSendType);

    void onGiftSent(BaseModule module, ILiveGift sendModule, int giftValue);

    void hideGiftPanel();

    void showModeGift(ILiveGift selectedGift, int giftNumber);

    void playGiftAnimation(ILiveGift selectedGift);

    void onSendGiftFailed();

    void showGold(long timestamp);

    void showGiftNumber(int giftNumber);
}
