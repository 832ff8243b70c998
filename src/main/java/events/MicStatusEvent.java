package events;

/**
 * A mic action of the room: 1 up, 2 down, 3 audio on/off, 4 mute all, 5 mute one user,
 * 6 room value changed, 7 room value cleared.
 */
public class MicStatusEvent {
    private final int action;
    private String targetId;
    private boolean status;
    private long value;

    public MicStatusEvent(int action) {
        this.action = action;
    }

    public MicStatusEvent(int action, boolean status) {
        this.action = action;
        this.status = status;
    }

    public MicStatusEvent(int action, String targetId, boolean status) {
        this.action = action;
        this.targetId = targetId;
        this.status = status;
    }

    public MicStatusEvent(int action, long value) {
        this.action = action;
        this.value = value;
    }

    public int getAction() {
        return action;
    }

    public boolean getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getValue() {
        return value;
    }
}
