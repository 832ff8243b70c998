/*
 * Holds text in a public field and a private boolean flag, chosen through two constructors.
 */
package events;

public class TextWithOption {
    public String text;
    private boolean flag;

    /**
     * With this constructor, flag keeps its default of false.
     */
    public TextWithOption(String text) {
        this.text = text;
    }

    public TextWithOption(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    public String getText() {
        return text;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
