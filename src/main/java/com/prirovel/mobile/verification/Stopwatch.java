package com.prirovel.mobile.verification;

final class Stopwatch
{
    long startNanos;

    Stopwatch()
    {
        startNanos = 0;
    }

    /**
     * The result is truncated toward zero, so 2,500,000 ns elapsed yields 2 ms.
     */
    final long elapsedMillis()
    {
        return (long)((System.nanoTime() - startNanos) / 1000000.0);
    }
}
