/*
 * Adds an EntityType category to AbstractDatedItem and orders entities by name. The full
 * constructor picks the category by its ordinal in EntityType.values(), and the copy constructor
 * copies it. getVersion3 sets the highest parameter generation that ContentEntity parses to 1.
 */
package app.content;

import app.entries2.NamedEntry;

public class TypedEntity extends AbstractDatedItem implements NamedEntry {
    private ChatCellLayouts.EntityType category;


    protected TypedEntity(int type, int id) {
        super(type);
        // The id is set after the superclass constructor, which in BaseEntity leaves it at 0.
        setId(id);
    }



    private void copyCategory(TypedEntity source) {
        category = source.category;
    }


    public int compareName(String name) {
        return getName().compareTo(name);
    }

    @Override
    public int compareTo(Object other) {
        // The argument is cast to String, so an entity is compared with a name rather than another
        // entity; passing any other type throws ClassCastException.
        return compareName((String) other);
    }

    public int getVersion3() {
        return 1;
    }

    public ChatCellLayouts.EntityType getCategory() {
        return category;
    }

    protected void setCategory(ChatCellLayouts.EntityType category) {
        this.category = category;
    }

    public TypedEntity(int type, int flags, int id, int categoryIndex, int flagBits, String name, String text,
                       String extraText1, String extraText2, int extraValue) {
        super(type, flags, id, flagBits, name, text, extraText1, extraText2, extraValue, "");
        // categoryIndex must be between 0 and values().length - 1 or an
        // ArrayIndexOutOfBoundsException is thrown; for example, 0 selects the first constant.
        this.category = ChatCellLayouts.EntityType.values()[categoryIndex];
    }

    protected TypedEntity(TypedEntity source) {
        super(source);
        copyCategory(source);
    }
}
