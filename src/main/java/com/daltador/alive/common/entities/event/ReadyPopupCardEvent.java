package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class ReadyPopupCardEvent {
    private int type;

    public ReadyPopupCardEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
