/*
 * Converts the nanoTime gap since a caller-set startTime into whole milliseconds.
 */
package com.prirovel.mobile.verification;

final class Stopwatch
{
    long startTime;

    Stopwatch()
    {
        startTime = 0;
    }

    final long elapsedMillis()
    {
        return (long)((System.nanoTime() - startTime) / 1000000.0);
    }
}
