package events;

/**
 * The keyword of a user search.
 */
public class FindKeywordEvent {
    private final String name;

    public FindKeywordEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
