/*
 * Holds the base state of a stored entity: a name, a type code, an id, a version, flag bits and a
 * separate flagged state. ChatCellLayouts helpers turn the type code and the flag bits into enum
 * sets. Factories pass a new instance through initFresh, whose reset sets id -1 and version 1 and
 * clears the flags. The full constructor takes every value as given and sends flags through
 * setFlagBits, which moves bit 20 into the flagged state.
 */
package app.content;

import java.util.EnumSet;

public abstract class BaseEntity {


    private String name;
    private int type;
    private int id;
    private int version;
    protected int flags;
    private boolean flagged;

    /**
     * Bit 20, value 1048576.
     */
    protected final int SYSTEM_FLAG = 1<<20;


    /**
     * Only the name and type are set here, so id, version and flags stay 0 until reset runs,
     * normally through initFresh.
     */
    protected BaseEntity(int type) {
        name="";
        this.type = type;
    }

    /**
     * reset is virtual, so subclass overrides run too. This lets factories write initFresh(new
     * X()) and get the subclass defaults, such as a category set in reset.
     */
    protected static BaseEntity initFresh(BaseEntity instance) {
        BaseEntity result = instance;
        instance.reset();
        return result;
    }

    public EnumSet getTypes(){
        return ChatCellLayouts.LayoutKind.fromBits(type);
    }

    public EnumSet getFlags() {
        return ChatCellLayouts.FlagBits.fromBits(flags);
    }

    public int getFlagBits() {
        return flags;
    }

    public String getName2() {
        return name;
    }

    protected void reset() {
        id = -1;
        version = 1;
        flags = 0;
        flagged = false;

    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isSystem() {
        return getFlags().contains(ChatCellLayouts.FlagBits.SYSTEM);
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public int getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public void setFlags(EnumSet flags) {
        this.flags = ChatCellLayouts.FlagBits.toBits(flags);
    }

    public void setFlagBits(int flags) {
        // A negative value becomes 0, so a value with the sign bit set clears all flags and never
        // reaches the system-bit check.
        if (flags < 0)
            flags = 0;
        // The system bit is kept as the flagged state, not among the flag bits.
        if ((flags & SYSTEM_FLAG) == SYSTEM_FLAG) {
            setFlagged(true);
            flags &= ~SYSTEM_FLAG;
        }
        // flagged is only ever set to true here, never cleared. For example, (1<<20)|3 sets
        // flagged and stores 3, while a later value without bit 20 leaves flagged as it was.
        this.flags = flags;
    }

    public void setName(String name) {
        // null becomes "", so a name set here is never null.
        this.name = name != null ? name : "";
    }

    protected void setVersion(int version) {
        this.version = version;
    }

    protected void setId(int id) {
        this.id = id;
    }

    /**
     * No reset runs here, so id and version are kept as passed, and flagged starts false unless
     * the flags carry bit 20.
     */
    protected BaseEntity(int type, int id, int version, int flags, String name) {
        this.name="";
        this.type = type;
        this.id = id;
        this.version = version;
        this.name = name != null?name : "";
        setFlagBits(flags);
    }
}
