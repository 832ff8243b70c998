/*
 * Rate limiter: isWithinInterval returns false and records the time once intervalMillis has passed
 * since the last accepted call; otherwise it returns true and leaves lastTime as it is. With 500
 * ms, the first call (lastTime 0) returns false and stamps t, a call at t+200 returns true, and a
 * call at t+600 returns false again.
 */
package com.daltador.alive.help_classes;

public class ThrottleGate {
    private long lastTime;
    private final int intervalMillis;

    public ThrottleGate(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public boolean isWithinInterval() {
        boolean result = this.lastTime + this.intervalMillis > System.currentTimeMillis();

        if (!result) {
            this.lastTime = System.currentTimeMillis();
        }

        return result;
    }
}
