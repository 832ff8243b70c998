/*
 * Pairs a text with a selected flag. Both are fixed at construction and read through getText and
 * isSelected.
 */
package events;

public class TextToggle {
    private String text;
    private boolean selected;

    public TextToggle(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }
}
