package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_live.LiveSendType;

import java.util.List;
import com.daltador.alive.common.retrofit.entities.SelfBean;

/**
 * Gift board contract sharing several methods with LiveGiftView. Gift ids are long.
 */
public interface LiveGiftBoardView extends PresenterHolder {
    void clearBoard();

    void hideBoard();

    void onGiftClicked(ILiveGift iLiveGift, int count);

    void onGiftSent(ILiveGift iLiveGift, int count);

    void setBalance(int balance);

    void setFanVisible(boolean visible);

    void setGiftCount(int count);

    void setGiftId(long giftId);

    void setGifts(List list);

    void setSelf(UserSelfModule.SelfBean selfBean);

    void setSendType(LiveSendType liveSendType);

    /**
     * showBoard and setGifts both take raw Lists, so element types are unchecked.
     */
    void showBoard(List list);

    void showModule(BaseModule baseModule);

    void updateGift(int position, boolean selected);

    void showCountdown(int i);

    void showSendNumber(int index);

    void onPocketGiftClick(boolean is_noble);

    void showNobleRequired();

    void onSpecialGiftSelected(ILiveGift x, int sendNumber);

    void showNumberList(List list);

    void showReceivers(List items);

    void onGiftSending(ILiveGift selectedGift, int sendNumber);

    void showGold(long timestamp);

    void onNobleUpdated(SelfBean self);

    void refreshPanel();

    void onTagChanged(int tagIndex, boolean customize);
}
