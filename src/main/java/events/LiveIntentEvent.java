package events;

/**
 * Asks the live screen to open another live with the given intent.
 */
public class LiveIntentEvent {
    private final android.content.Intent intentData;

    public LiveIntentEvent(android.content.Intent intentData) {
        this.intentData = intentData;
    }

    public android.content.Intent getIntentData() {
        return intentData;
    }
}
