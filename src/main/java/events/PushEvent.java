package events;

/**
 * A state code of the live pusher (0 started, 1101/1102 network states, -8 invalid).
 */
public class PushEvent {
    private final int code;

    public PushEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
