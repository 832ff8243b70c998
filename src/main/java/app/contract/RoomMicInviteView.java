package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomMicInviteInfoModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;

/**
 * Invite contract. Invite ids are long, and state changes are plain boolean flags.
 */
public interface RoomMicInviteView extends PresenterHolder {
    void clearInvite();

    void dismissInvite();

    void hideInvite();

    void showInvite(BaseModule baseModule);

    void setInviteEnabled(boolean enabled);

    void setInviteId(long inviteId);

    void setInviting(boolean inviting);

    void setInviteVisible(boolean visible);

    void setWaiting(boolean waiting);

    /**
     * Takes the detailed info module, unlike showInvite, which takes any BaseModule.
     */
    void showInviteInfo(RoomMicInviteInfoModule roomMicInviteInfoModule);

    void showUserInfo(UserInfoModule userInfoModule);

    void onBlacklistChanged(boolean enabled);

    void showMicInviteInfo(RoomMicInviteInfoModule roomMicInviteInfoModule);

    void onUserKicked();

    void onFollowChanged(boolean enabled);

    void onBanChanged(boolean enabled);

    void onMicKicked();

    void showCountDown(int count);

    void onStateUpdated(boolean enabled);

    void onCountDownStopped();
}
