/*
 * Abstract source of random ints. getDefault returns the implementation that RandomSource.PROVIDER
 * supplies at class load, and DEFAULT forwards each call to it; nextInt(from, until) derives a
 * bounded value from nextBits and nextRawInt.
 */
package random;

import platform.RandomSource;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class Random2 {
    public static final DefaultRandom DEFAULT = new DefaultRandom(null);
    
    private static final Random2 defaultImpl = RandomSource.PROVIDER.defaultRandom();

    public static final Random2 getDefault() {
        return defaultImpl;
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextRawInt();

    

    public abstract int nextIntBound(int until);

    public int nextInt(int from, int until) {
        int n;
        int rnd;
        RandomRanges.checkRange(from, until);
        int range = until - from;
        if (range > 0 || range == Integer.MIN_VALUE) {
            // A power-of-two range takes exactly log2(range) bits: range 8 draws 3 bits, giving 0
            // to 7.
            if (((-range) & range) == range) {
                n = nextBits(RandomRanges.log2(range));
            } else {
                // Rejection sampling keeps the result uniform
                do {
                    // The unsigned shift leaves a nonnegative 31-bit value; a draw is rejected
                    // when the block of range values starting at rnd - n runs past
                    // Integer.MAX_VALUE, which the sum detects by overflowing to a negative
                    // number.
                    rnd = nextRawInt() >>> 1;
                    n = rnd % range;
                } while ((rnd - n) + (range - 1) < 0);
            }
            return from + n;
        }
        // The range does not fit into an int: draw until a value falls inside it
        int it;
        // From -2000000000 to 2000000000 the difference overflows to a negative range, and about
        // 93% of raw draws land inside.
        do {
            it = nextRawInt();
        } while (from > it || it >= until);
        return it;
    }

    public static final class DefaultRandom extends Random2 implements Serializable {
        public DefaultRandom(DefaultConstructorMarker marker) {
            this();
        }

        // Serialized as a proxy that resolves back to the shared instance
        private final Object writeReplace() {
            return Serialized.INSTANCE;
        }

        @Override
        public int nextIntBound(int bound) {
            return Random2.getDefault().nextIntBound(bound);
        }

        @Override
        public int nextInt(int from, int until) {
            return Random2.getDefault().nextInt(from, until);
        }

        @Override
        public int nextBits(int bits) {
            return Random2.getDefault().nextBits(bits);
        }

        @Override
        public int nextRawInt() {
            return Random2.getDefault().nextRawInt();
        }

        private DefaultRandom() {
        }

        private static final class Serialized implements Serializable {
            public static final Serialized INSTANCE = new Serialized();

            private final Object readResolve() {
                return Random2.DEFAULT;
            }
        }
    }
}
