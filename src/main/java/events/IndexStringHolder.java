/*
 * Pairs an int index with optional text; when built with the index alone, getText returns null
 * rather than an empty string.
 */
package events;

public class IndexStringHolder {
    private int index;
    private String text;

    public IndexStringHolder(int index) {
        this.index = index;
    }

    public IndexStringHolder(int index, String text) {
        this.index = index;
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }
}
