package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.entities.RoomInfo;

/**
 * The room creation screen.
 */
public interface RoomCreateView extends PresenterHolder {
    void progress(boolean show);

    void showCover(String cover);

    void onRoomCreated(RoomInfo info);
}
