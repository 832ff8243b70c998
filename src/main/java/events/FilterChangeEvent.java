/*
 * Carries one filter text string, set at construction and read via getText.
 */
package events;

public class FilterChangeEvent {
    private String text;

    public FilterChangeEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
