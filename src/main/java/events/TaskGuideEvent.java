package events;

/**
 * Asks the host to guide the user to the task of the given type.
 */
public class TaskGuideEvent {
    private final int taskType;

    public TaskGuideEvent(int taskType) {
        this.taskType = taskType;
    }

    public int getTaskType() {
        return taskType;
    }
}
