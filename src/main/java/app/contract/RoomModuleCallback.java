package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.RoomInfoModule;

/**
 * Empty, show and hide carry no data; only onRoomInfoModule passes a module.
 */
public interface RoomModuleCallback extends PresenterHolder {
    void onRoomEmpty();

    void onRoomShow();

    void onRoomInfoModule(RoomInfoModule module);

    void onRoomHide();

    boolean getRoomInfo();

    void loadRoomInfo();

    void removeMember();

    void unfollowRoom();

    void followRoom();

    void onRoomFollowed();

    void onRoomUnfollowed();

    void onMemberRemoved();

    void onRoomInfoLoaded(RoomInfoModule roomInfoModule);
}
