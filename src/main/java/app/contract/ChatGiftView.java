/*
 * PresenterHolder view for sending gifts in chat: it receives the send type, the selected gift and
 * its count, a success notice with the gift value, a failure notice, and gold.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_live.LiveSendType;
import app.presenter.PresenterHolder;

public interface ChatGiftView extends PresenterHolder {

    void setSendType(LiveSendType currentSendType);

    void onGiftSent(BaseModule module, ILiveGift sendModule, int giftValue);

    void showModeGift(ILiveGift selectedGift, int giftNumber);

    void playGiftAnimation(ILiveGift selectedGift);

    /**
     * The failure callback takes no arguments, so no cause reaches the view.
     */
    void onSendGiftFailed();

    void showGold(long timestamp);

    void showGiftNumber(int giftNumber);
}
