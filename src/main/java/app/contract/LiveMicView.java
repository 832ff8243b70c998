/*
 * Lifecycle-bound gift sending contract. It supplies gift number lists and the room snapshot,
 * takes the send number, and sends to a uid with universal and all-target flags. It is told when
 * the panel, the send type, the batch action or the receiver changes.
 */
package app.contract;

import app.presenter.LifecycleView;
import app.room2.ChatRoomSnapshot;

import java.util.List;

public interface LiveMicView extends LifecycleView {
    List getGiftNumbers();

    List getNumberListFor(int type, boolean refresh);

    ChatRoomSnapshot getData();

    void setSendNumber(int count);

    void sendGift(int uid, boolean isUniversal, boolean isTargetAll);

    boolean isAllGift();

    boolean useNumPanel();

    void onPanelSwitched();

    void onSendTypeChanged();

    void onBatchAction();

    void onSendUserChanged();

    void switchMysterious(boolean inUse);

    void setPocketMode(boolean enabled);
}
