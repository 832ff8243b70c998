package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class ShowLiveUserInfoEvent {
    private int value;
    private boolean value2;

    public ShowLiveUserInfoEvent(int value, boolean value2) {
        this.value = value;
        this.value2 = value2;
    }

    public int getValue() {
        return value;
    }

    public boolean getValue2() {
        return value2;
    }
}
