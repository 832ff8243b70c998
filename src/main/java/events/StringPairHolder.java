/*
 * Holds two Strings in public fields, so callers may reassign either; the getters read the current
 * values.
 */
package events;

public class StringPairHolder {
    public String first;
    public String second;

    public StringPairHolder(String first, String second) {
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
