package app.contract;

import app.presenter.LifecycleView;

/**
 * Presenter of the room user info dialog: the dialog queries its uid and state flags, and drives
 * loading, invites, kicks and toggles.
 */
public interface UserView extends LifecycleView {
    boolean isCounting();

    boolean isInPk();

    boolean isRoomOwner();

    void loadUserInfo();

    void onMicStatusChanged(boolean open);

    void toggleFollow(boolean isFollowing);

    void updateBlacklist(boolean showBlack);

    String getUid();

    boolean isSelf();

    boolean isMicOpen();

    boolean isTargetRoomOwner();

    void stopCountDown();

    void loadMicInviteInfo();

    void kickUser();

    void inviteToMic();

    void kickFromMic();

    void toggleMicStatus();

    void toggleBan(boolean off);

    boolean isRoomManager();
}
