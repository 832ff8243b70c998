package random;

/**
 * Checks and helpers for the ranges that {@link Random2} draws from.
 */
final class RandomRanges {

    private RandomRanges() {
    }

    /** Fails unless from is below until. */
    static void checkRange(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
    }

    /** The number of the highest set bit, e.g. 3 for 8 and for 15; -1 for 0. */
    static int log2(int value) {
        return 31 - Integer.numberOfLeadingZeros(value);
    }
}
