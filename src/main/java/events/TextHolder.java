/*
 * Wraps a single string, given at construction and read back through getText.
 */
package events;

public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
