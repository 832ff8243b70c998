/*
 * Holds the shared fields of a named entry and orders entries by comparing the name with a String
 * argument. The copy constructor copies every field except the tag, so a copy starts with an empty
 * tag.
 */
package app.entries2;

import app.content.ChatCellLayouts.GameKind;

public abstract class BaseEntry implements NamedEntry {
    public GameKind visibility = GameKind.NEVER;
    public int id;
    public int productId;
    public int level;
    public int parentId;
    public int sortOrder;
    public int flags;
    public int position;
    public String name;
    public String description = "";
    private String tag = "";

    protected BaseEntry() {
    }

    protected BaseEntry(BaseEntry source) {
        this.id = source.id;
        this.productId = source.productId;
        this.level = source.level;
        this.parentId = source.parentId;
        this.sortOrder = source.sortOrder;
        this.flags = source.flags;
        this.position = source.position;
        this.name = source.name;
        this.description = source.description;
        this.visibility = source.visibility;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Comparison is lexicographic and case-sensitive. Because name has no default, calling this
     * before name is set throws NullPointerException.
     */
    public int compareName(String other) {
        return this.name.compareTo(other);
    }

    /**
     * The argument is cast to String, not to an entry, so passing another entry object throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object other) {
        return this.compareName((String) other);
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public int getParentId() {
        return this.parentId;
    }

    public int getProductId() {
        return this.productId;
    }

    public int getLevel() {
        return this.level;
    }
}
