package app.contract;

import app.presenter.LifecycleView;

/**
 * Many setters take a bare boolean; only each method name tells them apart.
 */
public interface LiveStateCallback extends LifecycleView {
    boolean isMicOn();

    boolean isCameraOn();

    void setMicLevel(int level);

    void reset();

    void updateCounter(int index, boolean flag);

    void setTitle(String str);

    void setMuted(boolean flag);

    void setVolume(int volume);

    void setLocked(boolean flag);

    void setStatus(String status, boolean active);

    void onStart();

    void setRecording(boolean flag);

    /**
     * The string comes before speed; speed can also be set alone through setSpeed.
     */
    void onEvent(String str, int speed);

    int getMode();

    void setMode(int mode);

    void setLevel(int level);

    void setSpeed(int speed);

    String getUid();

    boolean isConnected();

    boolean isPaused();

    void onStop();

    void onFinish();

    void setProgress(int progress);

    boolean isEnabled();

    int getCount();

    void setVisible(boolean flag);

    /**
     * Takes an int uid, while getUid returns a String.
     */
    void setLiveUid(int uid);

    void onHide();

    void setAutoPlay(boolean flag);

    void toggleBlock(boolean isBlack);

    void toggleFollow(String uid, boolean enabled);

    void reportUser();

    void sendInvite(int value);

    void muteUser(int value, Boolean tag);

    void refreshMicStatus();

    void kickUser(int value);

    void acceptMic(int value);

    void refuseMic(int value);

    boolean getMyUidInt();

    void banUser(boolean isBanned);

    boolean isOwner();

    void kickoutRoom();

    boolean isSelf();

    boolean isHidden();

    void refresh();

    void refreshLive();

    void updateInvite(int invite);

    boolean isRoomOwner();

    void setBlackUser(boolean enabled);

    void setUserState(String string, int value);

    boolean getAdminState();

    boolean isMicHost();
}
