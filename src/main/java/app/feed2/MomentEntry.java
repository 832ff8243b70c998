package app.feed2;

/**
 * The moment activity of one type in a stats reply: its type, how many there are, and the date
 * of the newest.
 */
public class MomentEntry {

    public final int type;
    public final int count;
    public final String date;

    public MomentEntry(int type, int count, String date) {
        this.type = type;
        this.count = count;
        this.date = date;
    }
}
