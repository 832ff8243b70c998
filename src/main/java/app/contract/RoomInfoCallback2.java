package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

public interface RoomInfoCallback2 extends PresenterHolder {
    void onRoomName(String str);

    void onRoomInfo(RoomInfo roomInfo);

    /**
     * Unlike the other two methods, this has no on prefix and takes a boolean.
     */
    void progress(boolean flag);
}
