/*
 * Adds an integer status to MediaItem. reset sets the status to 0, the full constructor stores it
 * as given and the copy constructor copies it from the source. getLevel2 is fixed at 1, which
 * MembersEntity uses as the highest text generation it parses.
 */
package app.content;

public class IndexedEntity extends MediaItem {
    private int status;


    protected IndexedEntity(int typeId) {
        super(typeId);
    }



    private void copyStatus(IndexedEntity source) {
        status = source.status;
    }

    @Override
    protected void reset() {
        super.reset();
        status = 0;
    }

    @Override
    public String toString() {
        // Uses the name from the superclass.
        return getName();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Subclasses compare the stored text generation against this value.
     */
    public int getLevel2() {
        return 1;
    }

    protected void setStatus(int status) {
        this.status = status;
    }

    public IndexedEntity(int id, int typeId, int flagBits, int category, int status, int sequence,
                         String name, String text, String extraText1, String extraText2, String extraText3,
                         int sub, String extraData) {
        super(id, typeId, flagBits, category, sequence, name, text, extraText1, extraText2, extraText3, sub, extraData);
        this.status = status;
    }

    protected IndexedEntity(IndexedEntity source) {
        super(source);
        copyStatus(source);
    }

}
