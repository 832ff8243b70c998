package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class RoomUserFanLevelUpdateEvent {
    private int anchorId;
    private String level;

    public int getAnchorId() {
        return anchorId;
    }

    public String getLevel() {
        return level;
    }
}
