package com.daltador.moment.tasks;

/**
 * Failure of a moment task, handed to the task's listener. The code tells the kind: 0 for a
 * request or parse failure, 2 for a rejected moment check, 5 for a list the server withholds.
 */
public class TaskMomentException extends Exception {
    private static final int CODE_WITHHELD = 5;
    private final int errorCode;

    public TaskMomentException() {
        this(0);
    }

    public TaskMomentException(int code) {
        super("moment task failed, code " + code);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The failure for a list that the server withholds from this user (its cbg code 5). */
    public static TaskMomentException create() {
        return new TaskMomentException(CODE_WITHHELD);
    }
}
