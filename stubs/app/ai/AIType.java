// Stand-in for the AI model types of the outside beauty/AI engine SDK, which no registry serves.
package app.ai;

public enum AIType {
    FUAITYPE_FACEPROCESSOR(1),
    FUAITYPE_HUMAN_PROCESSOR(2),
    FUAITYPE_TONGUETRACKING(4);

    private final int code;

    AIType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
