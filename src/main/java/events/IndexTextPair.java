/*
 * Pairs an int index with a text string. Both are fixed at construction and exposed by getters.
 */
package events;

public class IndexTextPair {
    private int index;
    private String text;

    public IndexTextPair(int index, String text) {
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
