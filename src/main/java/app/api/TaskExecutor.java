/*
 * Runs Runnables and also exposes an ExecutorService directly.
 */
package app.api;

import java.util.concurrent.ExecutorService;

public interface TaskExecutor {
    void execute(Runnable r);
    ExecutorService getExecutor();
}
