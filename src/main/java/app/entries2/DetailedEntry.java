/*
 * A BaseEntry with an extra details string, which the copy constructor carries over along with the
 * base fields.
 */
package app.entries2;

public class DetailedEntry extends BaseEntry {
    public String details;

    public DetailedEntry(DetailedEntry source) {
        super(source);
        this.details = source.details;
    }

    public DetailedEntry() {
    }
}
