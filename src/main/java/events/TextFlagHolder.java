/*
 * Pairs a text String with a boolean flag, both set by the only constructor.
 */
package events;

public class TextFlagHolder {
    private String text;
    private boolean enabled;

    public TextFlagHolder(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
