package platform;

import random.Random2;
import random.ThreadLocalRandom;

/**
 * Makes the random number source that {@link Random2#getDefault()} hands out.
 */
public class RandomSource {
    public static final RandomSource PROVIDER = new RandomSource();

    /** A source that keeps one generator per thread. */
    public Random2 defaultRandom() {
        return new ThreadLocalRandom();
    }
}
