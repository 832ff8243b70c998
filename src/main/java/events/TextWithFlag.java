/*
 * Holds a text string and a boolean flag, chosen through two constructors.
 */
package events;

public class TextWithFlag {
    private String text;
    private boolean flag;

    /**
     * With this constructor, flag keeps its default of false.
     */
    public TextWithFlag(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isFlag() {
        return flag;
    }

    public TextWithFlag(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }
}
