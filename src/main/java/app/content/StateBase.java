/*
 * Adds a generation number and a string tag to MediaItem. The copy constructor carries both over,
 * and reset sets them back to 0 and "". getVersion2 is the parameter format number that ConfigBase
 * writes into its headers and uses as its limit for parsing, fixed here at 1.
 */
package app.content;

public class StateBase extends MediaItem {

    private int generation;
    public String tag;

    protected StateBase(int type) {
        super(type);
    }

    private void copyFields(StateBase other) {
        this.generation = other.generation;
        this.tag = other.tag;
    }

    @Override
    protected void reset() {
        super.reset();
        generation = 0;
        tag ="";
    }

    @Override
    public String toString() {
        return getName();
    }

    public int getGeneration() {
        return generation;
    }

    /**
     * ConfigBase writes this into the header and parses only stored text whose number is at or
     * below it.
     */
    public int getVersion2() {
        return 1;
    }

    protected void setGeneration(int generation) {
        this.generation = generation;
    }

    public StateBase(int state, int num,
                     int offset, int page, int version,
                     int type, String name, String langId,
                     String path, String sequence, String urlId, int tutorId,
                     String container, String guid) {
        // version becomes the generation and container the tag; every other argument is passed on
        // to MediaItem.
        super(state, num, offset, page, type, name, langId, path, sequence, urlId, tutorId, guid);
        this.generation = version;
        this.tag = container;
    }

    public StateBase(StateBase source) {
        super(source);
        copyFields(source);
    }
}
