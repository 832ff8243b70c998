package app.contract;

import app.presenter.LifecycleView;
import app.room2.ChatRoomSnapshot;

import java.util.List;

/**
 * getMics takes a type and a refresh flag, unlike getMicList.
 */
public interface LiveMicView extends LifecycleView {
    List getMicList();

    List getMics(int type, boolean refresh);

    ChatRoomSnapshot getRoomSnapshot();

    void clearMics();

    boolean isMicEnabled();

    boolean isMicOn();

    void resetMic();

    void setMicCount(int count);

    void setMicEnabled(boolean enabled);

    void setMicLocked(boolean locked);

    void showMic();

    /**
     * Updates the enabled and locked state for one position together.
     */
    void updateMic(int position, boolean enabled, boolean locked);

    void hideMic();

    void sendGift(int uid, boolean isUniversal, boolean isTargetAll);

    void onSendUserChanged();

    void onBatchAction();

    void onSendTypeChanged();

    boolean useNumPanel();

    void setPocketMode(boolean pocket);

    void onPanelSwitched();

    void switchMysterious(boolean enabled);
}
