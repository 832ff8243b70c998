/*
 * Holds a text string and a boolean flag, both set in the constructor.
 */
package events;

public class TextFlagPayload {
    private boolean flag;
    private String text;

    public TextFlagPayload(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }
}
