/*
 * Counts down from a fixed start value in an AtomicInteger, so threads can share one counter;
 * reset restores the start.
 */
package app.common;

import java.util.concurrent.atomic.AtomicInteger;

public class ResettableCounter {
    private final int initialCount;
    private final AtomicInteger counter;

    public ResettableCounter(int initialCount) {
        this.initialCount = initialCount;
        this.counter = new AtomicInteger(initialCount);
    }

    /**
     * Decrements first, then tests, so starting from 1 it returns false.
     */
    public boolean decrementAndCheck() {
        return this.counter.decrementAndGet() > 0;
    }

    public boolean isAtInitial() {
        return this.counter.get() == this.initialCount;
    }

    public void reset() {
        this.counter.set(this.initialCount);
    }
}
