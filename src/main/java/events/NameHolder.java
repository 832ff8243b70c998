/*
 * Holds one name string, set in the constructor and returned by getName.
 */
package events;

public class NameHolder {
    private String name;
    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
