/*
 * LifecycleView contract for a user panel in a live room: role and identity queries (owner, room
 * owner, self, mic host, hidden, admin state), mic invites and replies by type, and moderation
 * such as mute, kick, block, ban, report and manager role.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveStateCallback extends LifecycleView {
    boolean isMicHost();

    void muteUser(int index, boolean flag);

    void setTargetUid(String uid);

    String getUid();

    void setLiveUid(int uid);

    void toggleFollow(String uid, boolean enabled);

    boolean isSelf();

    boolean isOwner();

    boolean isRoomOwner();

    boolean isHidden();

    void updateInvite(int status);

    void startCountdown(int seconds);

    void sendInvite(int type);

    void refuseMic(int type);

    void acceptMic(int type);

    void kickUser(int type);

    void refresh();

    void refreshMicStatus();

    void kickoutRoom();

    void refreshLive();

    void reportUser();

    void setManagerRole(boolean isForAdmin);

    void toggleBlock(boolean isBlacklisted);

    void setMicOn(boolean isMicOn);

    void banUser(boolean isBanned);

    void setPanelShown(boolean panelShown);

    void addBlackUser(String targetUid, int type);

    int getAdminState();

    /**
     * Returns the own uid as an int, while getUid returns a String.
     */
    int getMyUidInt();
}
