package events;

/**
 * A live of the swipe list finished loading; the flag tells whether it loaded.
 */
public class LiveLoadedEvent {
    private final boolean flag;

    public LiveLoadedEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
