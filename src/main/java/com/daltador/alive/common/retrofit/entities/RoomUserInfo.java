package com.daltador.alive.common.retrofit.entities;

/**
 * Plain holder for a room user's uid, avatar, nickname and lock and join flags; unlike
 * RoomJoinUserInfo, isJoin returns a stored flag that setJoin controls rather than a value worked
 * out from uid.
 */
public class RoomUserInfo {
    private int uid;
    private String avatar;
    private String nickname;
    private boolean isLock;
    /**
     * Stays false until setJoin(true), whatever uid holds.
     */
    private boolean isJoin;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
