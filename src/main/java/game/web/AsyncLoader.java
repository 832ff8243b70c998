/*
 * Holds a concurrent map and a cached thread pool, both created in the constructor and never
 * exposed outside the class.
 */
package game.web;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncLoader {
    private final ConcurrentHashMap pending;
    private final ExecutorService executor;

    public AsyncLoader() {
        this.pending = new ConcurrentHashMap();
        this.executor = Executors.newCachedThreadPool();
    }
}
