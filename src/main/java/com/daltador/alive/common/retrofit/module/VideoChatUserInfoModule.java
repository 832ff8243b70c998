/*
 * Holds two VideoChatInfo.UserBean references and an int, stored as set. Unlike its sibling
 * classes, it extends EmptyModule and declares no ret or msg of its own.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

public class VideoChatUserInfoModule extends EmptyModule {

    private VideoChatInfo.UserBean apply;
    /**
     * An int, not a UserBean like its neighbours; it reads 0 when never set.
     */
    private int invite;
    private VideoChatInfo.UserBean online;

    public VideoChatInfo.UserBean getApply() {
        return apply;
    }

    public int getInvite() {
        return invite;
    }

    public VideoChatInfo.UserBean getOnline() {
        return online;
    }

    public void setApply(VideoChatInfo.UserBean apply) {
        this.apply = apply;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public void setOnline(VideoChatInfo.UserBean online) {
        this.online = online;
    }
}
