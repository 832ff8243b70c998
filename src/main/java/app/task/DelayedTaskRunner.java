/*
 * Runs tasks on a private single-thread scheduler, using the shared pool only to hand them over.
 * post() debounces: each hand-over cancels the task still waiting and schedules the new one 100 ms
 * later, so a posted task still waiting when the next hand-over runs never runs. execute() also
 * cancels the waiting task, but runs its own task at once and blocks the caller until it ends.
 */
package app.task;

import com.daltador.alive.help_classes.LogHelper;

import app.core.ExecutorPools;
import app.network.TaskExecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DelayedTaskRunner implements TaskExecutor {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture pendingTask;

    @Override
    public synchronized void cancel() {
        if (this.pendingTask != null) {
            // cancel(false) never interrupts a task that has already started.
            this.pendingTask.cancel(false);
            this.pendingTask = null;
        }
    }

    // Replaces any pending task and runs the new one after 100 ms
    @Override
    public void post(final Runnable task) {
        ExecutorPools.poolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (DelayedTaskRunner.this.executor) {
                    DelayedTaskRunner.this.cancel();
                    DelayedTaskRunner.this.pendingTask = DelayedTaskRunner.this.executor.schedule(task, 100, TimeUnit.MILLISECONDS);
                }
            }
        });
    }

    @Override
    public void execute(final Runnable task) {
        getResult(ExecutorPools.poolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (DelayedTaskRunner.this.executor) {
                    DelayedTaskRunner.this.cancel();
                    // The submitted task is not stored in pendingTask, so cancel() cannot stop it.
                    getResult(DelayedTaskRunner.this.executor.submit(task));
                }
            }
        }));
    }

    private Object getResult(Future future) {
        try {
            return future.get();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }
}
