/*
 * Blocks an action for 3000 ms after start, using System.nanoTime converted to milliseconds as a
 * monotonic clock.
 */
package com.daltador.alive.help_classes;

import java.util.concurrent.TimeUnit;

public class CooldownTimer {
    private final long MAX_TIMEOUT = 3000;
    private boolean active = false;
    private long startTime = 0;

    private long elapsedMillis() {
        return TimeUnit.MILLISECONDS.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    public long remainingMillis() {
        return startTime + MAX_TIMEOUT - elapsedMillis();
    }

    /**
     * With autoReset false the flag comes back unchanged, so only a call with autoReset true
     * clears it once 3000 ms have passed; a timer started at 10,000 unblocks at 13,000.
     */
    public boolean isBlocked(boolean autoReset) {
        if (active && autoReset) {
            if ((elapsedMillis() - startTime) >= MAX_TIMEOUT) {
                startTime = 0;
                active = false;
            }
        }
        return active;
    }

    public void start() {
        active = true;
        startTime = elapsedMillis();
    }
}
