/*
 * Provides shared executors: three are built when the class loads, and four more are created on
 * first request and reused afterwards. The lazy getters are synchronized on the class, so
 * concurrent first calls still share one executor per getter.
 */
package app.core;

import com.daltador.alive.common.help_classes.My;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorPools {
    public static final ExecutorService poolExecutor;
    public static ExecutorService backgroundExecutor;
    public static final ExecutorService singleThreadExecutor;
    private static ExecutorService defaultExecutor;
    private static ExecutorService fixedExecutor;
    private static ExecutorService serialExecutor;
    private static ExecutorService lazySingleExecutor;

    static {
        int poolSize = getPoolSize();
        // Core size comes from getPoolSize and the maximum is three times that. For example, 8
        // CPUs give 8 core and 24 maximum threads, and 4 CPUs give 5 and 15. A zero keep-alive
        // lets threads above the core count end as soon as they are idle.
        poolExecutor = new ThreadPoolExecutor(poolSize, scalePoolSize(poolSize), 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        backgroundExecutor = Executors.newSingleThreadExecutor();
    }

    public static synchronized ExecutorService getDefaultExecutor() { { if (defaultExecutor == null) {  defaultExecutor = Executors.newSingleThreadExecutor();  } return defaultExecutor; } }

    /**
     * Unlike the other lazy executors, this one can run two tasks at once.
     */
    public static synchronized ExecutorService getFixedExecutor() { { if (fixedExecutor == null) {  fixedExecutor = Executors.newFixedThreadPool(2);  } return fixedExecutor; } }

    public static synchronized ExecutorService getSerialExecutor() { { if (serialExecutor == null) {  serialExecutor = Executors.newSingleThreadExecutor();  } return serialExecutor; } }

    public static synchronized ExecutorService getSingleExecutor() { { if (lazySingleExecutor == null) {  lazySingleExecutor = Executors.newSingleThreadExecutor();  } return lazySingleExecutor; } }

    // At least 5 threads, otherwise one per CPU.
    private static int getPoolSize() { { int cpuCount = My.Device.getCpuCount(); return cpuCount <= 5 ? 5 : cpuCount; } }

    private static int scalePoolSize(int poolSize) { { return poolSize * 3; } }
}
