package events;

/**
 * Carries a single text string, assigned only in the constructor.
 */
public class TextHolder2 {
    private String text;

    public TextHolder2(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
