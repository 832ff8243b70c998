/*
 * Counts down a fixed allowance. Starting from 2, tryDecrement succeeds twice and then fails,
 * while the counter keeps dropping below zero until reset restores the starting value.
 */
package com.daltador.alive.help_classes;

import java.util.concurrent.atomic.AtomicInteger;

public class ReferralSource {

	private final AtomicInteger counter;
    private final int initial;

	public ReferralSource(int count) {
        this.initial = count;
        counter = new AtomicInteger(count);
    }

    public boolean tryDecrement() {
    	int currentVal = counter.decrementAndGet();
        if (currentVal >= 0) {
            return true;
        }
        return false;
    }

    public void reset() {
    	counter.set(initial);
    }
}
