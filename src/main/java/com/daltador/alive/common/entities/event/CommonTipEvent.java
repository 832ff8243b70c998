package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class CommonTipEvent {
    private String data;

    public CommonTipEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
