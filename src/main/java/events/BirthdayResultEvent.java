package events;

/**
 * Result of one profile-edit step (gender, nationality, birthday). Kind 0 means the step was left
 * with back; otherwise it names the step and index the panel to show next.
 */
public class BirthdayResultEvent {
    private final int kind;
    private final int index;

    /**
     * The steps post (index, kind): gender saved posts (1, 2), the step it came from and the
     * nationality panel to open next; back from a step posts (its step, 0).
     */
    public BirthdayResultEvent(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    public int getKind() {
        return kind;
    }

    public int getIndex() {
        return index;
    }
}
