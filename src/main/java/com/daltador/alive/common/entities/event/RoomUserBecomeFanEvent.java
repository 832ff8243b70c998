package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class RoomUserBecomeFanEvent {
    private int anchorId;

    public int getAnchorId() {
        return anchorId;
    }
}
