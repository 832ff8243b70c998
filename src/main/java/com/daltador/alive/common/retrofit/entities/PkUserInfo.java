/*
 * Holds one PK participant: the ids uid, live_uid and mike_id, nickname and avatar strings, a
 * victory count, a long value, an is_mysterious flag and a UserSetting object. Every accessor
 * reads or writes its field directly, with no checks or derived values.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;

public class PkUserInfo {
    private int uid;
    private String nickname;
    private String avatar;
    private int pk_victory;
    private int live_uid;
    /**
     * is_mysterious sits at the top level even though setting holds a separate UserSetting object.
     * Nothing here keeps the two in step.
     */
    private boolean is_mysterious;
    private UserSetting setting;
    /**
     * value is a long, unlike the int value in MultiPkInfo.UserInfo.PKValueUser. Copying from here
     * into that class needs an explicit narrowing cast.
     */
    private long value;
    private int mike_id;

    public int getLive_uid() {
        return live_uid;
    }

    public void setLive_uid(int live_uid) {
        this.live_uid = live_uid;
    }



    public int getPk_victory() {
        return pk_victory;
    }

    public void setPk_victory(int pk_victory) {
        this.pk_victory = pk_victory;
    }

    public UserSetting getSetting() {
        return setting;
    }

    public void setSetting(UserSetting setting) {
        this.setting = setting;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public int getMike_id() {
        return mike_id;
    }

    public void setMike_id(int mike_id) {
        this.mike_id = mike_id;
    }

    public boolean isIs_mysterious() {
        return is_mysterious;
    }

    public void setIs_mysterious(boolean is_mysterious) {
        this.is_mysterious = is_mysterious;
    }
}
