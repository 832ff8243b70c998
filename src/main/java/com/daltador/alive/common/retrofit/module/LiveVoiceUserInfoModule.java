/*
 * Carries a user's seat state: the user applying for the seat, the id of the user being invited
 * and the user already on it. Each value is stored and returned as given.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;

public class LiveVoiceUserInfoModule extends EmptyModule {
    // 申请上麦的用户信息
    private LiveVoiceInfo.UserBean apply;
    // 正在邀请的用户id
    private int invite;
    // 已经在麦上的用户信息
    private LiveVoiceInfo.UserBean online;

    public LiveVoiceInfo.UserBean getApply() {
        return apply;
    }

    /**
     * Returns 0 when no invite was set, because an int field cannot hold null.
     */
    public int getInvite() {
        return invite;
    }

    public LiveVoiceInfo.UserBean getOnline() {
        return online;
    }

    public void setApply(LiveVoiceInfo.UserBean apply) {
        this.apply = apply;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public void setOnline(LiveVoiceInfo.UserBean online) {
        this.online = online;
    }
}
