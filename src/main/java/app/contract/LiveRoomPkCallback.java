/*
 * LifecycleView contract that exposes party-room state (room module, RoomInfo, send target,
 * snapshot, unread count, and role and mic flags) and actions for mic seats by position, local
 * audio muting, following, and starting or ending a PK.
 */
package app.contract;

import app.presenter.LifecycleView;
import app.room2.ChatRoomSnapshot;
import app.room2.RoomSession;

import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.presenter.RoomPKMainPresenter;

/**
 * Presenter of the party room screen, as RoomFragment uses it.
 */
public interface LiveRoomPkCallback extends LifecycleView {
    RoomModule getRoom();

    RoomInfo getParty();

    RoomSession getSendTarget();

    ChatRoomSnapshot getSnapshot();

    int getUnreadCount();

    boolean isOwner();

    boolean isAdmin();

    boolean isBanned();

    boolean isOnMic();

    boolean isInPk();

    void joinMic(int position);

    /**
     * Unlike joinMic, also takes RoomPKMainPresenter.PKMainEvents along with the seat position.
     */
    void payJoin(int position, RoomPKMainPresenter.PKMainEvents events);

    void leaveMic(int position);

    void lockMic(int position);

    void unlockMic(int position);

    void refreshMicList();

    void muteLocalAudio();

    void unmuteLocalAudio();

    void follow();

    void startPk(LiveMikeInfo pk);

    void endPk();
}
