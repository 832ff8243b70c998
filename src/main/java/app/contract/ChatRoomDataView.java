/*
 * Lifecycle-bound view around one ChatRoomData, with show, hide and refresh calls and start,
 * accept and refuse actions.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.entities.ChatRoomData;

public interface ChatRoomDataView extends LifecycleView {
    ChatRoomData getData();

    void hideData();

    void refreshData();

    void showData();

    void start();

    void accept();

    void refuse();
}
