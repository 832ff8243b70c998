/*
 * Carries an integer action type with either an Android Bundle or chat room data, depending on the
 * constructor, and lets setters change any of the three fields afterwards.
 */
package com.daltador.alive.common.entities.event;

import android.os.Bundle;

import com.daltador.alive.common.entities.ChatRoomData;

public class UserRoomMicActionReceiveEvent {
    private int type;
    private Bundle info;
    private ChatRoomData data;

    public ChatRoomData getData() {
        return data;
    }

    public Bundle getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }

    public void setInfo(Bundle info) {
        this.info = info;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Bundle form: data stays null until setData supplies it.
     */
    public UserRoomMicActionReceiveEvent(int type, Bundle info) {
        this.type = type;
        this.info = info;
    }

    /**
     * Room-data form: info stays null, so readers must know which payload the type implies.
     */
    public UserRoomMicActionReceiveEvent(int type, ChatRoomData data) {
        this.type = type;
        this.data = data;
    }
}
