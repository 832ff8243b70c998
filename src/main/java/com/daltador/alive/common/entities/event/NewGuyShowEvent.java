package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class NewGuyShowEvent {
    private int value;

    public NewGuyShowEvent(int value) {
        this.value = value;
    }
}
