/*
 * Lifecycle-bound gift control contract of a live room. It exposes the LiveRoomState, number lists
 * per position, a guide gift and whether the user is live. It takes setters for the pocket, mic,
 * mysterious and send-number modes, and offers send calls for a single gift or for the mics.
 */
package app.contract;

import app.beauty2.LiveRoomState;
import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

public interface LiveRoomControlView extends LifecycleView {

    void sendSingleGift(boolean visible, boolean animated);

    LiveRoomState getRoomState();

    List getNumberList(int position, boolean withCustom);

    void setGuideShown(boolean enabled);

    boolean isSelfLive();

    void sendGiftToMics(boolean enabled, boolean enabled2, boolean allSelected);

    ILiveGift getGuideGift();

    void loadData();

    void onSendModeChanged();

    void onFansStatusChanged();

    void skipGuide();

    void setPocketMode(boolean clear);

    void sendBySend(boolean sendBySend);

    void setMicMode(boolean allMode);

    void setMysterious(boolean bagNoble);

    void setSendNumber(int number);

}
