/*
 * Holds two strings in constructor order. getFirst and getSecond return them exactly as passed.
 */
package events;

public class TextPair {
    private String first;
    private String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
