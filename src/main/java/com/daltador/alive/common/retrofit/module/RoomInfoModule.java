/*
 * Holds a status code, a message, one RoomInfo and two booleans, is_follow and is_member, read
 * through isIs_follow and isIs_member. Both flags default to false when never set, so an unset
 * flag cannot be told apart from an explicit false.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

public class RoomInfoModule extends ErrorModule {

    private int ret;
    private String msg;
    private boolean is_follow;
    private boolean is_member;
    private RoomInfo info;

    public RoomInfo getInfo() {
        return info;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public void setInfo(RoomInfo info) {
        this.info = info;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
