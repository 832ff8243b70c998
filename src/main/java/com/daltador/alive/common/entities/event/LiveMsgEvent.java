package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

/**
 * Event posted on the EventBus with a room message: its type, the live it concerns and its text.
 */
public class LiveMsgEvent {
    private ChatRoomData data;

    public ChatRoomData getData() {
        return data;
    }
}
