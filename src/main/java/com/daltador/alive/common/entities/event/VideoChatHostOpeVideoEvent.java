/*
 * Immutable instruction pairing a user id with a flag for closing that user's video; no setters
 * can change either value.
 */
package com.daltador.alive.common.entities.event;

public class VideoChatHostOpeVideoEvent {

    private String userid;
    private boolean closeVideo;

    public VideoChatHostOpeVideoEvent(String userid, boolean closeVideo) {
        this.userid = userid;
        this.closeVideo = closeVideo;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isCloseVideo() {
        return closeVideo;
    }
}
