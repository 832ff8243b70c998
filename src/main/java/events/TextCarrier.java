/*
 * Carries one text string, set at construction and returned by getText.
 */
package events;

public class TextCarrier {
    private String text;

    public TextCarrier(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
