/*
 * Fixed-capacity stack of reusable objects: acquire pops the most recently released one, or
 * returns null when empty, and release pushes unless the pool is full. It has no locking of its
 * own.
 */
package pool;

public class SimplePool implements Pool {
    private int size;

    private final Object[] pool;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize > 0) {
            this.pool = new Object[maxPoolSize];
            return;
        }
        throw new IllegalArgumentException("The max pool size must be > 0");
    }

    /**
     * Compares by identity, scanning only the filled slots.
     */
    private boolean isInPool(Object instance) {
        int index = 0;
        int length = this.size;
        while (index < length) {
            int index2 = index + 1;
            if (this.pool[index] == instance) {
                return true;
            }
            index = index2;
        }
        return false;
    }

    @Override
    public Object acquire() {
        int length = this.size;
        if (length > 0) {
            Object obj = this.pool[length - 1];
            this.pool[length - 1] = null;
            this.size--;
            return obj;
        }
        return null;
    }

    @Override
    public boolean release(Object instance) {
        // With capacity 2, releasing a and b returns true, a third object returns false, and
        // releasing a again throws.
        if (!isInPool(instance)) {
            if (this.size < this.pool.length) {
                this.pool[this.size] = instance;
                this.size++;
                return true;
            }
            return false;
        }
        throw new IllegalStateException("Already in the pool!");
    }
}
