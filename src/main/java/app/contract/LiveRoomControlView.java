package app.contract;

import app.beauty2.LiveRoomState;
import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

/**
 * Live room control contract, bound to the lifecycle through LifecycleView.
 */
public interface LiveRoomControlView extends LifecycleView {

    void sendSingleGift(boolean visible, boolean animated);

    LiveRoomState getRoomState();

    List getNumberList(int position, boolean withCustom);

    void sendGift(int count, boolean isCombo);

    void loadData();

    void setGuideShown(boolean enabled);

    void skipGuide();

    void setPocketMode(boolean hasPocket);

    void onSendModeChanged();

    void setMysterious(boolean enabled);

    boolean isSelfLive();

    void setMicMode(boolean enabled);

    void sendGiftToMics(boolean enabled, boolean enabled2, boolean allSelected);

    ILiveGift getGuideGift();

    void setSendNumber(int value);

    void onFansStatusChanged();

    void refreshWealth();

    void cancelCombo();

    void refreshUsable();

    void clearSelectedIfNone();

    void selectBagGift(boolean clear);

    void sendBySend(boolean sendBySend);

    void setAllMode(boolean allMode);

    void setBagNoble(boolean bagNoble);

    void setNumber(int number);

}
