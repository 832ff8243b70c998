/*
 * LifecycleView contract that loads and supplies RoomInfo and the ProfileSource account, follows
 * or unfollows the room, and removes a member.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.entities.profile.ProfileSource;

public interface RoomInfoCallback extends LifecycleView {
    void removeMember();

    RoomInfo getRoomInfo();

    void loadRoomInfo();

    ProfileSource getAccount();

    void followRoom();

    void unfollowRoom();
}
