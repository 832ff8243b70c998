/*
 * Provides a java.util.Random taken from a RandomStorage on each getRandom call, failing through
 * Preconditions.checkNotNull if the storage holds null.
 */
package random;

import io.Preconditions;

import java.util.Random;

public final class ThreadLocalRandom extends RandomProvider {
    private final RandomStorage storage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object obj = this.storage.get();
        Preconditions.checkNotNull(obj, "implStorage.get()");
        return (Random) obj;
    }
}
