/*
 * Holds one red-envelope event. It records the sender's uid, nickname, avatar and is_mysterious
 * flag, and three timing ints: wait, countdown_show and countdown_delay. It also holds the
 * RedEnvelopesListInfo packet, the is_copy and is_msg flags, a password string, and three
 * camelCase fields (startShow, isShow, isReady). Every accessor reads or writes its field
 * directly, with no checks.
 */
package com.daltador.alive.common.retrofit.entities;

public class RedEnvelopesInfo {
    private int id;
    private int uid;
    private String nickname;
    private String avatar;
    private boolean is_mysterious;

    /**
     * wait, countdown_show and countdown_delay are ints with no unit recorded here. Each defaults
     * to 0 when never set.
     */
    private int wait;
    private int countdown_show;
    private int countdown_delay;
    /**
     * redpacket is null until setRedpacket runs, so reads of its gold or image need a null check.
     */
    private RedEnvelopesListInfo redpacket;
    private boolean is_copy;
    private boolean is_msg;

    /**
     * The password is kept as a plain String and returned unchanged by getPassword.
     */
    private String password;

    /**
     * startShow is a long while the countdown fields are ints. Comparing them widens the int, and
     * nothing here converts between units.
     */
    private long startShow;

    /**
     * isShow and isReady both start false. Their accessors follow bean naming, so the bean
     * properties are show and ready.
     */
    private boolean isShow;

    private boolean isReady;

    public long getStartShow() {
        return startShow;
    }

    public void setStartShow(long startShow) {
        this.startShow = startShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }

    public int getCountdown_delay() {
        return countdown_delay;
    }

    public void setCountdown_delay(int countdown_delay) {
        this.countdown_delay = countdown_delay;
    }

    public int getCountdown_show() {
        return countdown_show;
    }

    public void setCountdown_show(int countdown_show) {
        this.countdown_show = countdown_show;
    }

    public boolean isIs_msg() {
        return is_msg;
    }

    public void setIs_msg(boolean is_msg) {
        this.is_msg = is_msg;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isIs_copy() {
        return is_copy;
    }

    public void setIs_copy(boolean is_copy) {
        this.is_copy = is_copy;
    }

    public RedEnvelopesListInfo getRedpacket() {
        return redpacket;
    }

    public void setRedpacket(RedEnvelopesListInfo redpacket) {
        this.redpacket = redpacket;
    }

    public boolean isIs_mysterious() {
        return is_mysterious;
    }

    public void setIs_mysterious(boolean is_mysterious) {
        this.is_mysterious = is_mysterious;
    }

    public int getWait() {
        return wait;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
