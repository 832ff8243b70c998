package feed;

/**
 * Process-wide hooks of the rx error classes: the renderer that turns a value into the text of an
 * OnErrorThrowable message.
 */
public class SortedFeedAdapter {
    private static final SortedFeedAdapter INSTANCE = new SortedFeedAdapter();

    private volatile ValueRenderer valueRenderer = new ValueRenderer();

    public static SortedFeedAdapter getInstance() {
        return INSTANCE;
    }

    public ValueRenderer getValueRenderer() {
        return valueRenderer;
    }

    public void setValueRenderer(ValueRenderer renderer) {
        this.valueRenderer = renderer;
    }

    /**
     * Renders a value for an error message. Returning null leaves the caller's default, the value's
     * class name.
     */
    public static class ValueRenderer {
        public String render(Object value) {
            return null;
        }
    }
}
