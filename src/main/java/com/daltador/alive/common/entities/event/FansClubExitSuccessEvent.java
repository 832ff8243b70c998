package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class FansClubExitSuccessEvent {
    private int anchorId;

    public FansClubExitSuccessEvent(int anchorId) {
        this.anchorId = anchorId;
    }

    public int getAnchorId() {
        return anchorId;
    }
}
