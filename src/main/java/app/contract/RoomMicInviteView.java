package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomMicInviteInfoModule;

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
}
