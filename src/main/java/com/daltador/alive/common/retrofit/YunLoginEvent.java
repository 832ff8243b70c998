package com.daltador.alive.common.retrofit;

/**
 * Event posted on the EventBus.
 */
public class YunLoginEvent {
    private int type;

    public int getType() {
        return type;
    }
}
