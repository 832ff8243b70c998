/*
 * Event carrying a delay value, which is 500 unless the constructor sets another.
 */
package com.daltador.alive.game;

public class GameDelayOpenEvent {
    private int delay = 500;

    public int getDelay() {
        return delay;
    }

    public GameDelayOpenEvent() {
    }

    public GameDelayOpenEvent(int delay) {
        this.delay = delay;
    }
}
