/*
 * Lifecycle-bound view that hands out a ChatRoomSnapshot through getPanel.
 */
package app.contract;

import app.presenter.LifecycleView;
import app.room2.ChatRoomSnapshot;

public interface ChatDataView extends LifecycleView {
    ChatRoomSnapshot getPanel();
}
