package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class SignIsShowEvent {
    private int data;

    public SignIsShowEvent(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }
}
