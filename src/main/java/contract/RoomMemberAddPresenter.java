package contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.entities.RoomInfo;

/**
 * Joins the user to a room.
 */
public interface RoomMemberAddPresenter extends LifecycleView {
    RoomInfo getRoomInfo();

    void joinRoom();
}
