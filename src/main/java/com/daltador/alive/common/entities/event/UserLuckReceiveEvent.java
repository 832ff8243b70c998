/*
 * Holds a single chat room data reference that can be swapped through setData after construction.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class UserLuckReceiveEvent {
    private ChatRoomData data;

    public UserLuckReceiveEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
