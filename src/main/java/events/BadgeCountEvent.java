package events;

/**
 * A badge count changed. Type 0 is the chat tab; types 1 and 2 are badges of the live screen,
 * named by target.
 */
public class BadgeCountEvent {
    private final int type;
    private final String target;
    private final int count;
    private final boolean dot;

    public BadgeCountEvent(int type, String target, int count, boolean dot) {
        this.type = type;
        this.target = target;
        this.count = count;
        this.dot = dot;
    }

    public int getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }

    public int getCount() {
        return count;
    }

    public boolean hasDot() {
        return dot;
    }
}
