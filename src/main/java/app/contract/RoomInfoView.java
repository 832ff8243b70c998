/*
 * Lifecycle-bound contract that exposes room info and a room join call.
 */
package app.contract;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

import app.presenter.LifecycleView;

public interface RoomInfoView extends LifecycleView {
    RoomInfo getRoomInfo();

    void joinRoom();
}
