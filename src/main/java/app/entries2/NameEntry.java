/*
 * A named entry whose fields are all set in its constructor. It orders itself by comparing its
 * name with a String argument, ignoring case, unlike BaseEntry's case-sensitive comparison.
 */
package app.entries2;

import app.content.ChatCellLayouts;

public class NameEntry implements NamedEntry {
    private int productId;
    private final ChatCellLayouts.EntrySource nameRef;
    private String name;
    private int type;
    private int id;

    /**
     * Casts the argument to String, so passing an entry throws ClassCastException. A null name
     * throws NullPointerException.
     */
    @Override
    public int compareTo(Object other) {
        return this.compareNameIgnoreCase((String) other);
    }

    public NameEntry(int id, int productId, int type, String name, ChatCellLayouts.EntrySource nameRef) {
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.type = type;
        this.nameRef = nameRef;
    }

    public int compareNameIgnoreCase(String other) {
        return this.name.compareToIgnoreCase(other);
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
