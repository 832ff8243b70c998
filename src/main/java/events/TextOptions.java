/*
 * Holds text in a public field with two public flags. The shorter constructors leave any flags
 * they do not take at false.
 */
package events;

public class TextOptions {
    public String text;
    public boolean flagOne;
    public boolean flagTwo;

    public TextOptions(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public boolean isFlagOne() {
        return this.flagOne;
    }

    public boolean isFlagTwo() {
        return this.flagTwo;
    }

    public TextOptions(String text, boolean flagOne) {
        this.text = text;
        this.flagOne = flagOne;
    }

    /**
     * Sets all three fields. The flags are positional, with flagOne before flagTwo.
     */
    public TextOptions(String text, boolean flagOne, boolean flagTwo) {
        this.text = text;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }
}
