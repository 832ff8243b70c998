package events;

/**
 * Carries one name string, set once; null is stored as given.
 */
public class NameHolder2 {
    private String name;

    public NameHolder2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
