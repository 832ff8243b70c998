package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.RoomInfoModule;

/**
 * Followed, unfollowed and removed carry no data; only onRoomInfoLoaded passes a module.
 */
public interface RoomModuleCallback extends PresenterHolder {
    void onMemberRemoved();

    void onRoomFollowed();

    void onRoomInfoLoaded(RoomInfoModule module);

    void onRoomUnfollowed();
}
