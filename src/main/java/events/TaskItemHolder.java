/*
 * Holds one TaskListModule.ListBean, passed to the constructor and kept in a private field.
 */
package events;

import com.daltador.alive.common.retrofit.module.TaskListModule;

public class TaskItemHolder {
    private TaskListModule.ListBean task;
    public TaskItemHolder(TaskListModule.ListBean task) {
        this.task = task;
    }
}
