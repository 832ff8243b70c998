/*
 * Pairs an int index with optional text; the index-only constructor leaves text null, which
 * getText then returns.
 */
package events;

public class NumberedTextHolder {
    private int index;
    private String text;

    public NumberedTextHolder(int index) {
        this.index = index;
    }

    public NumberedTextHolder(int index, String text) {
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
