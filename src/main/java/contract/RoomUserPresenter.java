package contract;

import app.presenter.LifecycleView;

/**
 * Drives the user info dialog of a room.
 */
public interface RoomUserPresenter extends LifecycleView {
    String getUid();

    boolean isSelf();

    boolean isRoomOwner();

    boolean isRoomManager();

    boolean isTargetOwner();

    boolean isInPk();

    boolean isInviting();

    void refresh();

    void updateState(boolean state);

    void resetInviteState();

    void loadInviteInfo();

    void inviteToMic();

    void kickOutMic();

    void kickOutRoom();

    void toggleMute();

    void toggleFollow(boolean following);

    void toggleBan(boolean banned);

    void setBlocked(boolean blocked);
}
