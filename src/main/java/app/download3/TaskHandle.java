/*
 * Pairs a DownloadTask with its Future; cancel interrupts the task's thread if it is running.
 */
package app.download3;

import java.util.concurrent.Future;

public class TaskHandle {
    private final Future future;
    private final DownloadTask task;

    public TaskHandle(DownloadTask task, Future future) {
        this.future = future;
        this.task = task;
    }

    public void cancel() {
        future.cancel(true);
    }

    public DownloadTask getTask() {
        return task;
    }
}
