/*
 * Pairs an int index with a label string. Both are set once in the constructor, and no setters
 * exist.
 */
package events;

public class IndexedLabel {
    private int index;
    private String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }
}
