/*
 * Builds object pools that wrap a size-limited SynchronizedPool with a factory for misses and a
 * resetter run on release. ResettingPool is the only Pool made here. acquire takes a pooled object
 * or creates a new one. release resets the object before handing it back to the inner pool.
 * Objects implementing Poolable have their state verifier marked not recycled on acquire and
 * recycled on release.
 */
package util.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pool.Pool;
import pool.SynchronizedPool;

public abstract class ObjectPools {
    /**
     * A shared resetter that leaves released objects untouched, used by simplePool.
     */
    private static final Resetter noOpResetter = new Resetter() {
        public void reset(Object object) {
        }
    };

    private static Pool withDefaultResetter(Pool pool, Factory factory) {
        return newPool(pool, factory, noOpResetterInstance());
    }

    private static Pool newPool(Pool pool, Factory factory, Resetter resetter) {
        return new ResettingPool(pool, factory, resetter);
    }

    private static Resetter noOpResetterInstance() {
        return noOpResetter;
    }

    public static Pool simplePool(int maxSize, Factory factory) {
        return withDefaultResetter(new SynchronizedPool(maxSize), factory);
    }

    public static Pool defaultListPool() {
        // Keeps at most 20 idle lists, per the SynchronizedPool size.
        return listPool(20);
    }

    public static Pool listPool(int maxSize) {
        Pool pool = new SynchronizedPool(maxSize);
        Factory listFactory = new Factory() {
            public List create() {
                return new ArrayList();
            }
        };
        // Lists are cleared on release, so the next acquire gets an empty list.
        return newPool(pool, listFactory, new Resetter() {
            public void reset(Object list) {
                clearList((List) list);
            }

            public void clearList(List list) {
                list.clear();
            }
        });
    }

    public interface Resetter {
        void reset(Object object);
    }

    public interface Factory {
        Object create();
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    private static final class ResettingPool implements Pool {
        private final Pool pool;
        private final Factory factory;
        private final Resetter resetter;

        ResettingPool(Pool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        public Object acquire() {
            Object result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // Priority 2 is Log.VERBOSE, so the creation message appears only when verbose
                // logging is enabled for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false);
            }
            return result;
        }

        public boolean release(Object instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }
            // The reset runs before the object is offered to the inner pool, even if that pool
            // then declines it. The return value is the inner pool's own answer.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }
}
