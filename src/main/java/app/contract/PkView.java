package app.contract;

import app.presenter.LifecycleView;

public interface PkView extends LifecycleView {

    void onPkUser(int role, long uid);

    void startPk(int role, int time, String type, boolean peak);

    /**
     * Same signature as VideoChatView.stop, so one method serves both in a shared implementer.
     */
    void stop();

    void joinRoom(int partyId, long roomId);

    void initRoom(int sdkappid, int userSig, String anchorId, boolean useCamera);

    void onRoomReady();
}
