package events;

/**
 * A UI command for the live pusher screen. Type 5 forces the live to end, with a message.
 */
public class LiveUiEvent {
    private final int type;
    private final String value;

    public LiveUiEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
