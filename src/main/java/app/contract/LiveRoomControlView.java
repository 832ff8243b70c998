package app.contract;

import app.beauty2.LiveRoomState;
import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

/**
 * Live room control contract, bound to the lifecycle through LifecycleView.
 */
public interface LiveRoomControlView extends LifecycleView {
    boolean isLiveStarted();

    /**
     * Three separate flags: visibility, enabled state, and whether the change animates.
     */
    void updateControls(boolean visible, boolean enabled, boolean animated);

    void showControls();

    void resetState();

    void hideGiftPanel();

    List getGifts(int type, boolean refresh);

    void setPanelVisible(boolean visible, boolean animated);

    void setMuted(boolean muted);

    LiveRoomState getRoomState();

    ILiveGift getSelectedGift();

    void setGiftEnabled(boolean enabled);

    void showGiftPanel();

    void setCount(int count);

    void setSending(boolean sending);

    void setVisible(boolean visible);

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
}
