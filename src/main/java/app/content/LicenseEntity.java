/*
 * A ContentEntity whose reset tags it with the LICENSE category; parsing and serializing are
 * inherited.
 */
package app.content;

public class LicenseEntity extends ContentEntity {
    public LicenseEntity(TypedEntity source) {
        super(source);
    }

    @Override
    protected void reset() {
        super.reset();
        setCategory(ChatCellLayouts.EntityType.LICENSE);
    }
}
