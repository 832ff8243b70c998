/*
 * Status bits for a step, each a distinct power of two so they can be combined with OR and passed
 * as request parameters.
 */
package app.common;

import com.daltador.alive.common.rest.IRequestParameter;

/**
 * Step bit flags
 */
public enum StepStatusFlag implements IRequestParameter {
    NONE(0),
    START_STATUS(1),
    QUESTION_STEP_STATUS(2),
    FINISH_STEP_STATUS(4),
    ANSWER_STEP_STATUS(8),
    START_MESSAGE(16),
    SCORE_STATUS(32),
    /**
     * Combines bits 1 and 32, giving 33.
     */
    INFO_STATUS(START_STATUS.getValue() | SCORE_STATUS.getValue())
    ;
    private final int value;  // the numeric value

    StepStatusFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
