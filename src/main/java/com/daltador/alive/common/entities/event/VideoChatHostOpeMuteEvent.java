/*
 * Immutable instruction naming a user id and whether that user should be muted, fixed at
 * construction.
 */
package com.daltador.alive.common.entities.event;

public class VideoChatHostOpeMuteEvent {

    private String userid;
    private boolean mute;

    public VideoChatHostOpeMuteEvent(String userid, boolean mute) {
        this.userid = userid;
        this.mute = mute;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isMute() {
        return mute;
    }
}
