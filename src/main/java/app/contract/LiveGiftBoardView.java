/*
 * Gift board contract of a live room, driven by a presenter. The presenter sets the send type and
 * send number, and feeds number lists, receivers, the gold balance and noble data. Gifts are
 * reported through onGiftSending with a count and onGiftSent with a BaseModule. Special gifts,
 * pocket clicks and tag changes have their own callbacks, and a countdown is shown in seconds.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_live.LiveSendType;

import java.util.List;

/**
 * Gift board contract of a live room: counts and positions are ints, the gold balance is a long.
 */
public interface LiveGiftBoardView extends PresenterHolder {
    void showCountdown(int second);

    void setSendType(LiveSendType sendType);

    void onGiftSent(BaseModule module);

    void showSendNumber(int number);

    void onPocketGiftClick(boolean mysterious);

    void showNobleRequired();

    void onSpecialGiftSelected(ILiveGift gift, int sendNumber);

    void showNumberList(List list);

    void showReceivers(List items);

    void onGiftSending(ILiveGift gift, int sendNumber);

    void showGold(long gold);

    void onNobleUpdated(UserSelfModule.SelfBean self);

    void refreshPanel();

    void onTagChanged(int tagIndex, boolean customize);
}
