package events;

/**
 * Result of one profile-edit step (gender, nationality, birthday). Kind 0 means the step was left
 * with back; otherwise it names the step and index the panel to show next.
 */
public class BirthdayResultEvent {
    private final int kind;
    private final int index;

    public BirthdayResultEvent(int kind, int index) {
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
