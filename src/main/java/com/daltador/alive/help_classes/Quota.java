/*
 * Fixed pair of used and allowed counts. A zero-zero quota, EMPTY included, counts as exceeded,
 * and remaining() goes negative once used passes limit.
 */
package com.daltador.alive.help_classes;

public class Quota {

    public static Quota EMPTY = new Quota(0, 0);

    public final int used;
    public final int limit;

    public Quota(int used, int limit) {
        this.used = used;
        this.limit = limit;
    }

    public boolean isExceeded() {
        return (used == 0 && limit == 0) || used > limit;
    }

    public int remaining() {
        return limit - used;
    }
}
