package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

/**
 * Event posted on the EventBus.
 */
public class RoomGiftSelfEvent {
    private ChatRoomData data;

    public ChatRoomData getData() {
        return data;
    }
}
