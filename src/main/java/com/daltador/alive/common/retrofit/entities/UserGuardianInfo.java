/*
 * Plain holder for one guardian record linking a uid to a live_uid, with the avatar, level, value,
 * a user setting and several day and date fields. Each accessor reads or writes one field
 * directly, and no value is checked or derived from another.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;

public class UserGuardianInfo {
    private String avatar;
    private long guard_day;
    private int level;
    private int live_uid;
    private UserSetting setting;
    private int tip_day;
    private int uid;
    private long value;
    /**
     * dateline and expire are kept as strings while guard_day and expire_day are longs; nothing
     * here converts between them, so a changed date string does not update the day counts.
     */
    private String dateline;
    private String expire;
    private int indate;
    private long expire_day;

    public String getAvatar() {
        return avatar;
    }

    public String getDateline() {
        return dateline;
    }

    public String getExpire() {
        return expire;
    }

    public long getExpire_day() {
        return expire_day;
    }

    public long getGuard_day() {
        return guard_day;
    }

    public int getIndate() {
        return indate;
    }

    public int getLevel() {
        return level;
    }

    public int getLive_uid() {
        return live_uid;
    }

    /**
     * Returns the stored UserSetting object itself, so changes made through it are seen by every
     * holder of this record.
     */
    public UserSetting getSetting() {
        return setting;
    }

    public int getTip_day() {
        return tip_day;
    }

    public int getUid() {
        return uid;
    }

    public long getValue() {
        return value;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setExpire_day(long expire_day) {
        this.expire_day = expire_day;
    }

    public void setGuard_day(long guard_day) {
        this.guard_day = guard_day;
    }

    public void setIndate(int indate) {
        this.indate = indate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLive_uid(int live_uid) {
        this.live_uid = live_uid;
    }

    public void setSetting(UserSetting setting) {
        this.setting = setting;
    }

    public void setTip_day(int tip_day) {
        this.tip_day = tip_day;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
