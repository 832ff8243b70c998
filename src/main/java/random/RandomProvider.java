package random;

import java.util.Random;

/**
 * A {@link Random2} that draws its numbers from a java.util.Random.
 */
public abstract class RandomProvider extends Random2 {

    public abstract Random getRandom();

    /** The upper bitCount bits of one random int; 0 bits give 0. */
    @Override
    public int nextBits(int bitCount) {
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextRawInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextIntBound(int until) {
        return getRandom().nextInt(until);
    }
}
