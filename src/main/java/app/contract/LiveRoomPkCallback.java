package app.contract;

import app.presenter.LifecycleView;
import app.room2.ChatRoomSnapshot;
import app.room2.RoomSession;

import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.presenter.RoomPKMainPresenter;

/**
 * Mixes several boolean state queries with int setters; getPkState returns a plain int.
 */
public interface LiveRoomPkCallback extends LifecycleView {
    void onPkStart();

    boolean isPkRunning();

    void setPkRound(int totalSecond);

    void setPkTime(int countdown);

    boolean isPkMatched();

    RoomInfo getRoomInfo();

    void onPkResult(int winner);

    void onMikeInfo(LiveMikeInfo live);

    boolean isPkInvited();

    /**
     * Takes both an int event and a PKMainEvents value from RoomPKMainPresenter.
     */
    void onPkEvent(int event, RoomPKMainPresenter.PKMainEvents mainEvents);

    boolean isPkEnded();

    void onPkEnd();

    int getPkState();

    void onPkReset();

    ChatRoomSnapshot getSnapshot();

    RoomModule getRoomModule();

    void onPkCancel();

    void setPkScore(int score);

    RoomSession getSession();

    void onPkClose();

    boolean isPkActive();

    boolean isOwner();

    void unlockMic(int position);

    boolean isInPk();

    void muteLocalAudio();

    void unmuteLocalAudio();

    void follow();

    boolean isAdmin();

    void joinMic(int position);

    boolean isOnMic();

    void startPk(LiveMikeInfo user_party_pk);

    void endPk();

    void refreshMicList();

    void lockMic(int position);

    void leaveMic(int position);

    boolean getRoom();

    boolean getParty();

    void payJoin(int value, RoomPKMainPresenter.PKMainEvents pKMainEvents);

    boolean isBanned();
}
