/*
 * Wraps text in a public field that is also readable through getText.
 */
package events;

public class PublicStringHolder {
    public String text;

    public PublicStringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
