package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomMicInviteInfoModule;

/**
 * Invite contract. The invite time left is a long, and state changes are plain boolean flags.
 */
public interface RoomMicInviteView extends PresenterHolder {
    void resetInvite();

    void onDismissRequested();

    void onCloseRequested();

    void onUserInfoLoaded(BaseModule model);

    void setFollowed(boolean state);

    void updateInviteTimer(long timeLeft);

    void setBanned(boolean ban);

    void setBlackFlag(boolean blackFlag);

    void setMuted(boolean muteState);

    /**
     * Takes the detailed info module, unlike onUserInfoLoaded, which takes any BaseModule.
     */
    void showInviteEntry(RoomMicInviteInfoModule invitation);

    void setMicState(boolean state);
}
