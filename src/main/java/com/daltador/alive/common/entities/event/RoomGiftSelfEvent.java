package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class RoomGiftSelfEvent {
    private ChatRoomData data;

    public ChatRoomData getData() {
        return data;
    }

    public static class ChatRoomData {
    }
}
