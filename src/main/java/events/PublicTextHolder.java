/*
 * Holds one public, reassignable String; getText returns its current value.
 */
package events;

public class PublicTextHolder {
    public String text;

    public PublicTextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
