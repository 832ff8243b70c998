/*
 * SimplePool whose acquire and release run under one private lock, so the duplicate check and
 * push, and the pop, cannot interleave between threads.
 */
package pool;

public class SynchronizedPool extends SimplePool {
    private final Object lock = new Object();

    
    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public Object acquire() {
        Object obj;
        synchronized (this.lock) {
            obj = super.acquire();
        }
        return obj;
    }

    @Override
    public boolean release(Object instance) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(instance);
        }
        return release;
    }
}
