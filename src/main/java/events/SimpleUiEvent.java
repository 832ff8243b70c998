package events;

/**
 * Switches the live screen's simple UI on or off.
 */
public class SimpleUiEvent {
    private final boolean simpleUi;

    public SimpleUiEvent(boolean simpleUi) {
        this.simpleUi = simpleUi;
    }

    public boolean isSimpleUi() {
        return simpleUi;
    }
}
