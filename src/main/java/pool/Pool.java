package pool;

/**
 * A pool of reusable objects.
 */
public interface Pool {

    /** An object from the pool, or null when it is empty. */
    Object acquire();

    /** Puts the object back; false when the pool is full. */
    boolean release(Object instance);
}
