package app.contract;

import app.presenter.LifecycleView;
import app.room2.ChatRoomSnapshot;

import java.util.List;

/**
 * getMics takes a type and a refresh flag, unlike getMicList.
 */
public interface LiveMicView extends LifecycleView {
    List getGiftNumbers();

    List getNumberListFor(int type, boolean refresh);

    ChatRoomSnapshot getData();

    void setSendNumber(int count);

    void sendGift(int uid, boolean isUniversal, boolean isTargetAll);

    void onSendUserChanged();

    void onBatchAction();

    void onSendTypeChanged();

    boolean useNumPanel();

    void setPocketMode(boolean pocket);

    void onPanelSwitched();

    void switchMysterious(boolean enabled);

    boolean isAllGift();

    boolean isCustomize();

    void reset();

    void cancelBatch();

    void sendSelectedGift();

    void resetSelection();

    void updatePocketState(boolean inUse);

    void setSendToAll(boolean enabled);
}
