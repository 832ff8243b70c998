package util.pool;

/**
 * Tracks whether a pooled object has been handed back to its pool, so that use after release can
 * be caught.
 */
public class StateVerifier {
    private volatile boolean recycled;

    public static StateVerifier newInstance() {
        return new StateVerifier();
    }

    /**
     * Throws when the object has already been released to its pool.
     */
    public void throwIfRecycled() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }

    public void setRecycled(boolean isRecycled) {
        this.recycled = isRecycled;
    }
}
