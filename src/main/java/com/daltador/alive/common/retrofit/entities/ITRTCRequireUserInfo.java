package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;

/**
 * A user on a mic seat of a voice or video room: who he is and whether his audio/video is on.
 */
public interface ITRTCRequireUserInfo {
    int getAge();

    String getAvatar();

    String getFlag();

    int getGender();

    int getInvite();

    String getNickname();

    UserSetting getSetting();

    int getUid();

    boolean isCloseVideoOperaByRoomOwner();

    boolean isIs_mute();

    boolean isMuteOperaByRoomOwner();

    boolean isSay();

    void setAge(int age);

    void setAvatar(String avatar);

    void setCloseVideoOperaByRoomOwner(boolean closeVideoOperaByRoomOwner);

    void setFlag(String flag);

    void setGender(int gender);

    void setInvite(int invite);

    void setIs_mute(boolean is_mute);

    void setMuteOperaByRoomOwner(boolean muteOperaByRoomOwner);

    void setNickname(String nickname);

    void setSay(boolean say);

    void setSetting(UserSetting setting);

    void setUid(int uid);
}
