/*
 * Keeps a stamp time in nanoseconds and a pending flag, both in atomic fields. stamp() records a
 * stamp and clears pending. stampIfUnchanged re-stamps and sets pending only if no newer stamp
 * came in between, and isValid then stays true for the lifetime.
 */
package com.daltador.alive.common.help_classes;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This class places a lifetime on a call stamp
 */
public class LifeStamp {

    private AtomicLong timestamp;
    private AtomicBoolean pending;
    //The lifetime for an unexpired stamp in nanoseconds
    private final AtomicLong lifetime;

    public LifeStamp() {
        this(0);
    }

    public LifeStamp(long milliseconds) {
        this.timestamp = new AtomicLong(0);
        this.pending = new AtomicBoolean(true);
        this.lifetime = new AtomicLong(TimeUnit.NANOSECONDS.convert(milliseconds, TimeUnit.MILLISECONDS));
    }

    /**
     * True whenever nothing is pending; while pending, true only until lifetime nanoseconds have
     * passed since the stamp.
     */
    public boolean isValid() {
        return (!pending.get() || ((System.nanoTime() - timestamp.get()) < lifetime.get()));
    }

    public void setLifetime(long milliseconds) {
        this.lifetime.set(TimeUnit.NANOSECONDS.convert(milliseconds, TimeUnit.MILLISECONDS));
    }

    //Assign a new time stamp
    public long stamp() {
        long newStamp = System.nanoTime();
        this.timestamp.set(newStamp);
        this.pending.set(false);
        return newStamp;
    }

    public void stampIfUnchanged(long currentStamp) {
        if (pending.get()) {
            return;
        }

        long ns = System.nanoTime();
        // Sets pending only if no stamp() ran since currentStamp was issued; otherwise the compare
        // fails and pending stays false. Example: s = stamp(); stampIfUnchanged(s) then starts the
        // lifetime window from now.
        this.pending.set(timestamp.compareAndSet(currentStamp, ns));
    }
}
