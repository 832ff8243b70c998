package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

/**
 * Event posted on the EventBus.
 */
public class PartyOnlineRoomEvent {
    private ChatRoomData data;

    public PartyOnlineRoomEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }
}
