/*
 * Holds a course license as a configuration entity: identifiers, name, guid, description,
 * revision, lic string, freeze state, state bits, time limits, a timestamp and ordered blocks.
 * serialize writes each field into a parameter map paired with the value from the shared defaults
 * instance, using the static parser at version 1. deserialize reads the fields back with the same
 * defaults. The timestamp travels as UTC text in the "dd MM yyyy HH:mm:ss" pattern. reset copies
 * the defaults into this instance without notifying. copyFrom deep-copies the Date and the blocks
 * so that two licenses share no mutable state.
 */
package app.content;

import app.config.ConfigEntity;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;

public class CourseLicense extends ConfigEntity
{
    //region static
    private static final ParamsParser parser = new ParamsParser("#", "!");

    /**
     * Reference values: empty strings, revision 0, no course limit, a one-day limit and not
     * regenerated; reset, serialize and deserialize all compare against or fall back to these.
     */
    private static CourseLicense defaults = new CourseLicense("", "", "", "", 0, "", true, 1, false);

    private CourseLicense(
        String  id,
        String  name,
        String  guid,
        String  description,
        int     rev,
        String  lic,
        boolean courseNoLimit,
        int     courseLimitDays,
        boolean isRegenerated)
    {
        // State starts as ENABLE, bit value 0x2.
        state      = State.ENABLE.value;

        this.id          = id;
        this.name        = name;
        this.guid        = guid;
        this.description = description;
        this.rev         = rev;
        this.lic         = lic;

        // A new license is stamped with the current time.
        dateTime  = new Date();
        state     = State.ENABLE.value;

        this.courseNoLimit   = courseNoLimit;
        this.courseLimitDays = courseLimitDays;
        this.isRegenerated   = isRegenerated;
    }

    private CourseLicense()
    {
        // Leaves every field but state at its Java default; create fills the rest from text.
        state = State.ENABLE.value;
    }
    //endregion

    //region Main
    public static CourseLicense create(INotifier toNotify, String params)
    {
        // Passes a bare instance, the listener and the parameter text to ConfigEntity.initWithText
        // and casts the result back.
        return (CourseLicense) ConfigEntity.initWithText(new CourseLicense(), toNotify, params);
    }
    //endregion

    //region Fields
    //---------- Main ----------
    //region Id
    private String id;
    public  String getId()
    {
        return id;
    }
    //endregion

    //region Name
    private String name;
    public  String getName()
    {
        return name;
    }
    //endregion

    //region Guid
    private String guid;
    public  String getGuid()
    {
        return guid;
    }
    //endregion

    //region Description
    private String description;
    public  String getDescription()
    {
        return description;
    }
    //endregion

    //region Rev
    private int rev;
    public  int getRev()
    {
        return rev;
    }
    //endregion

    //region Lic
    private String lic;
    public  String getLic()
    {
        return lic;
    }
    //endregion

    //---------- Sub-Blocks ----------
    //region Blocks
    public class Block implements Comparable
    {
        //region Fields
        //region text
        public String getText()
        {
            return text;
        }

        private final String text;
        //endregion

        //region key
        public String getKey()
        {
            return key;
        }

        private final String key;
        //endregion

        //region index
        public int getIndex()
        {
            return index;
        }

        private final int index;
        //endregion

        //region order
        public int getOrder()
        {
            return order;
        }

        private final int order;
        //endregion
        //endregion

        //region Construction
        public Block(String key, int index, String text, int order)
        {
            // Blocks are inner instances, so each one is bound to the license that created it.
            this.index = index;
            this.text  = text;
            this.key   = key;
            this.order = order;
        }
        //endregion

        //region implementation interface Comparable
        @Override
        public int compareTo(Object object)
        {
            Block codeLicenseBlock = object instanceof Block
                ?   (Block) object
                : null;

            // Sorts by index ascending: index 3 compared with index 5 gives -2; anything that is
            // not a Block sorts after this one.
            return codeLicenseBlock != null
                ?   getIndex() - codeLicenseBlock.getIndex()
                :   - 1;
        }
        //endregion
    }

    /**
     * Raw list of Block objects; copyFrom clears and rebuilds it rather than sharing the source's
     * list.
     */
    private final List blocks = new ArrayList();
    public  List getBlocks()
    {
        return blocks;
    }
    //endregion

    //---------- Private ----------
    //region DateTime
    private Date dateTime;
    public  Date getDateTime()
    {
        return dateTime;
    }
    //endregion

    //region State
    private int state;

    /**
     * States are bit values: DISABLE 0x1, ENABLE 0x2, and ALL is their union 0x3.
     */
    public enum State
    {
        NONE(0),

        DISABLE(0x1),

        ENABLE(0x2),

        ALL(DISABLE.value | ENABLE.value);

        //region Public Fields Aliases
        public final int value;
        //endregion

        //region Construction
        State(int value)
        {
            this.value = value;
        }
        //endregion
    }
    //endregion

    //region pending
    private boolean pending = true;
    //endregion

    //region courseNoLimit
    private boolean courseNoLimit;
    public  boolean isCourseNoLimit()
    {
        return courseNoLimit;
    }
    //endregion

    //region courseLimitDays
    private int courseLimitDays;
    public  int getCourseLimitDays()
    {
        return courseLimitDays;
    }
    //endregion

    //region isRegenerated
    private boolean isRegenerated;
    public  boolean isRegenerated()
    {
        return isRegenerated;
    }
    //endregion

    //region parent
    private SemesterCourse parent;

    void setParent(SemesterCourse parent)
    {
        this.parent = parent;
    }
    //endregion

    //region freezed
    private boolean freezed;

    public boolean isFreezed()
    {
        return freezed;
    }
    //endregion

    //region freezedRev
    private int freezedRev;

    public int getFreezedRev()
    {
        return freezedRev;
    }
    //endregion
    //endregion

    //region Access
    protected ParamsParser getSeparators()
    {
        // Shared static parser built with its two separator strings; both deserialize steps use
        // it.
        return parser;
    }

    public int getVersion()
    {
        // Format version 1 is written by serialize and is the highest version deserialize accepts.
        return 1;
    }
    //endregion

    //region Overloaded Methods
    @Override
    public CourseLicense clone()
    {
        return clone();
    }

    @Override
    protected void reset()
    {
        // Restores every field, including the blocks, from the defaults instance without sending a
        // change notification.
        copyFrom(defaults, false);
    }
    //endregion

    //region Private Methods
    private static SimpleDateFormat createLocalFormat()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy HH:mm:ss");

        // Same pattern as the UTC format, but in the default local zone, used to convert the
        // parsed timestamp.
        dateFormat.setTimeZone(Calendar.getInstance().getTimeZone());

        return dateFormat;
    }

    private static SimpleDateFormat createUtcFormat()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy HH:mm:ss");

        dateFormat.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));

        return dateFormat;
    }

    private String formatDateTime()
    {
        // The timestamp is always written as UTC text.
        return createUtcFormat().format(getDateTime());
    }
    //endregion

    //region Protected Methods
    @Override
    public String serialize(int levelParent, ChatCellLayouts.DetailLevel detail)
    {
        Map elementParams = new HashMap();

        // Extras are written first, so the named keys below take their place if the names collide.
        writeExtras(elementParams, levelParent, detail);

        // IsRegenerated is paired with FALSE rather than the defaults instance.
        putIfChanged(elementParams, "IsRegenerated",    isRegenerated(),    Boolean.FALSE);
        putIfChanged(elementParams, "ID",               getId(),            defaults.getId());
        // Name, Description and Lic are escaped here and unescaped in deserialize.
        putIfChanged(elementParams, "Name",             ParamsParser.escape(getName()), defaults.getName());
        putIfChanged(elementParams, "Guid",             getGuid(),          defaults.getGuid());
        putIfChanged(elementParams, "Description",      ParamsParser.escape(getDescription()), defaults.getDescription());
        putIfChanged(elementParams, "Lic",              ParamsParser.escape(getLic()),defaults.getLic());
        putIfChanged(elementParams, "Rev",              getRev(),           defaults.getRev());
        putIfChanged(elementParams, "IsFreeze",         isFreezed(),        defaults.isFreezed());
        putIfChanged(elementParams, "FreezedRev",       getFreezedRev(),    defaults.getFreezedRev());
        // DateTime is paired with null instead of a default value.
        putIfChanged(elementParams, "DateTime",         formatDateTime(),   null);
        putIfChanged(elementParams, "State",            state,              defaults.state);
        putIfChanged(elementParams, "CourseLimitDays",  getCourseLimitDays(),   defaults.getCourseLimitDays());
        putIfChanged(elementParams, "IsCourseNoLimit",  isCourseNoLimit(),  defaults.isCourseNoLimit());

        // The map is written with format version 1 at the caller's level.
        return ParamsParser.serialize(getVersion(), elementParams, levelParent);
    }

    @Override
    protected void deserialize(final String text)
    {
        final int version = getSeparators().parseVersion(text);

        // The parsed version is recorded before checking whether it can be read.
        setLevel2(version);

        // Text newer than version 1 is left unread, and the fields keep their current values.
        if(version <= getVersion())
        {
            Map parameters = getSeparators().parse(text);

            switch(version)
            {
                case 1:
                    //region #version.1
                    isRegenerated = (Boolean) readValue(parameters,   "IsRegenerated",    Boolean.FALSE, Boolean.class);

                    // Each missing key falls back to the matching value of the defaults instance.
                    id              = (String) readValue(parameters, "ID",       defaults.getId(),           String.class);
                    name            = ParamsParser.unescape((String) readValue(parameters,   "Name",     defaults.getName(),         String.class));
                    guid            = (String) readValue(parameters, "Guid",     defaults.getGuid(),         String.class);
                    description     = ParamsParser.unescape((String) readValue(parameters,   "Description",     defaults.getDescription(),  String.class));
                    lic             = ParamsParser.unescape((String) readValue(parameters,   "Lic",     defaults.getLic(),          String.class));

                    rev             = (Integer) readValue(parameters,  "Rev",      defaults.getRev(),          Integer.class);

                    freezed         = (Boolean) readValue(parameters,  "IsFreeze",     defaults.isFreezed(),          Boolean.class);

                    freezedRev      = (Integer) readValue(parameters,  "FreezedRev",     defaults.getFreezedRev(),          Integer.class);

                    state             = (Integer) readValue(parameters,  "State",      defaults.state,             Integer.class);

                    courseNoLimit   = (Boolean) readValue(parameters,  "IsCourseNoLimit", defaults.isCourseNoLimit(), Boolean.class);

                    courseLimitDays = (Integer) readValue(parameters,  "CourseLimitDays",     defaults.getCourseLimitDays(),  Integer.class);

                    try
                    {
                        SimpleDateFormat format = createUtcFormat();

                        // Prefers the "DateTime" key and falls back to a "Date" key.
                        if(parameters.containsKey("DateTime"))
                            dateTime = format.parse((String) readValue(parameters, "DateTime", "", String.class));
                        else
                            dateTime = format.parse((String) readValue(parameters, "Date", "", String.class));
                    }
                    catch (Exception e)
                    {
                        // On a failure the timestamp becomes now and the method returns, skipping
                        // the local-zone step below; the fields read above are kept.
                        dateTime = new Date();

                        return;
                    }

                    SimpleDateFormat format = createLocalFormat();

                    // The UTC instant is formatted as local wall-clock text and parsed back in the
                    // same zone, which normally yields the same instant.
                    String dateStr = format.format(dateTime);

                    try
                    {
                        dateTime = format.parse(dateStr);
                    }
                    catch (ParseException e)
                    {
                        // If the local text cannot be parsed back, the current time is used.
                        dateTime = new Date();
                    }
                    //endregion
                break;

                default:
                    // Versions at or below 1 other than 1 read nothing.
                    break;
            }
        }
    }

    void copyFrom(CourseLicense from, boolean isNotify)
    {
        // A null source leaves this license unchanged.
        if(from == null)
            return;

        id          = from.getId();
        name        = from.getName();
        guid        = from.getGuid();
        description = from.getDescription();
        lic         = from.getLic();
        rev         = from.getRev();
        freezed     = from.isFreezed();
        freezedRev  = from.getFreezedRev();
        // The source's dateTime must be non-null; cloning keeps the two licenses from sharing one
        // mutable Date.
        dateTime    = (Date) from.dateTime.clone();
        state       = from.state;

        courseNoLimit   = from.isCourseNoLimit();
        courseLimitDays = from.getCourseLimitDays();

        isRegenerated = from.isRegenerated();

        // Blocks are replaced, not merged: the list is cleared, then each source block is copied
        // into a new Block owned by this license.
        blocks.clear();

        List<Block> itemBlocks = from.getBlocks();

        for(Block itemBlock : itemBlocks)
            blocks.add(new Block(itemBlock.getKey(), itemBlock.getIndex(), itemBlock.getText(), itemBlock.getOrder()));

        // Listeners are told only when the caller asks; reset passes false.
        if(isNotify)
            notifyChanged();
    }
    //endregion
}
