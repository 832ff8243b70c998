package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class FollowEvent {
    private int value;

    public FollowEvent(int value) {
        this.value = value;
    }
}
