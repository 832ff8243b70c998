/*
 * Extends LifecycleView with methods for joining, initializing and signaling readiness of a room.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface PkView extends LifecycleView {

    void joinRoom(int partyId, long roomId);

    void initRoom(int sdkappid, int userSig, String anchorId, boolean useCamera);

    void onRoomReady();
}
