/*
 * Pairs an int index with a text string, both required by its single constructor.
 */
package events;

public class IndexedTextHolder {
    private int index;
    private String text;

    public IndexedTextHolder(int index, String text) {
        this.index = index;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }
}
