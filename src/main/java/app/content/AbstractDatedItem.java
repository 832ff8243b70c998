/*
 * Keeps the common data of a dated content item on top of BaseEntity: a date, name, raw text, sort
 * key, tag, format level, kind and payload. The date lives in two forms: a UTC text string and a
 * parsed Date. getDate fills the Date from the text when it is missing, and the date methods fall
 * back to the current time when parsing fails. Text writes go through setText, which respects the
 * SYSTEM scope flag and then calls the onChanged hook that subclasses override. reset fills
 * defaults, copyBasics copies through the setters, and the copy constructor copies raw fields
 * directly.
 */
package app.content;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.SimpleTimeZone;

/** Abstract dated content item */
public abstract class AbstractDatedItem extends BaseEntity
{
    //region Construct
    protected AbstractDatedItem(int flags)
    {
        super(flags);
    }
    //endregion

    //region Fields
    //--------------- Service ----------------
    //region set1
    private Date    date;

    protected String meaning;

    protected ChatCellLayouts.ItemKind kind;

    private Object  payload;

    /**
     * Format version of the text, starting at 1; reset passes it to the parameter serializer, and
     * subclasses overwrite it with the version parsed from the text.
     */
    private int     level    = 1;

    private int     sortKey;

    private String  name;

    private String  text;

    private String  created;

    private String  dateStr;

    private String  tag = "";
    //endregion

    //--------------------- Properties ---------------------------
    //region level
    /** Version of the parameters format of the text */
    protected int getLevel()
    {
        return level;
    }

    protected void setLevel(int level)
    {
        this.level = level;
    }

    protected void setKind(int code)
    {
        // Scans every ItemKind for a matching code; with no match kind keeps its previous value,
        // and if several kinds share a code the last one wins.
        for (ChatCellLayouts.ItemKind k : ChatCellLayouts.ItemKind.values())
            if (k.code == code)
                kind = k;
    }

    /** Free-form tag; copied along with the item. */
    public String getTag()
    {
        return tag;
    }

    public void setTag(String tag)
    {
        // A null tag is stored as "", so getTag does not return null after this setter.
        this.tag = tag != null ? tag : "";
    }
    //endregion

    //region sortKey
    public int getSortKey()
    {
        return sortKey;
    }

    public void setSortKey(int sortKey)
    {
        this.sortKey = sortKey;
    }
    //endregion

    //region text
    /** Raw text used for serialization */
    protected String getText()
    {
        return text;
    }
    //endregion

    //region Name
    public String getName()
    {
        return name;
    }

    public final void setName(String name)
    {
        this.name = name;
    }
    //endregion

    //---------------------- Misk ---------------------------
    //region payload
    public Object getPayload()
    {
        return payload;
    }
    //endregion

    //---------------------- Serializing ---------------------------
    //region text
    /** Serialized content without detail */
    public final String getSerialized()
    {
        return serialize(ChatCellLayouts.DetailLevel.NONE);
    }

    protected String serialize(ChatCellLayouts.DetailLevel detail)
    {
        // The base form ignores the detail level and returns the raw text; subclasses override
        // this to rebuild the text from their parsed fields.
        return text;
    }
    //endregion

    //---------------------- Private ---------------------------
    //region dateStamp
    /** Date converted to the local time zone */
    public Date getDate()
    {
        DateFormat  formatter = createLocalFormat();

        Date d;

        try
        {
            // The parsed Date is cached, so dateStr is parsed only on the first call or after the
            // cache is emptied.
            if (this.date == null)
                this.date = createUtcFormat().parse(dateStr);

            // Formats the instant as local wall-clock text and parses it back in the same zone,
            // which normally gives the same instant to whole seconds, e.g. 10:15:30.750 comes back
            // as 10:15:30.000.
            String dateData = formatter.format(this.date);

            d = formatter.parse(dateData);
        }
        catch(ParseException e)
        {
            // On a parse failure both date fields are reset to the current time and that time is
            // returned.
            d = refreshDate();
        }

        return d;
    }

    /** Stores the date through its UTC text form */
    public void setDate(Date date)
    {
        DateFormat  formatter = createUtcFormat();

        try
        {
            this.dateStr    = formatter.format(date);

            // Parsing the formatted text back drops milliseconds, so date and dateStr always
            // describe the same whole-second instant.
            this.date       = formatter.parse(dateStr);
        }
        catch(ParseException e)
        {
            refreshDate();
        }
    }

    private Date refreshDate()
    {
        DateFormat  formatter = createUtcFormat();

        // Both date forms are set to the current time so that they agree.
        this.dateStr    = formatter.format(new Date());

        try
        {
            this.date   = formatter.parse(dateStr);
        }
        catch(ParseException e)
        {
            // Falls back to the exact current time if the freshly formatted text cannot be parsed.
            this.date   = new Date();
        }

        return this.date;
    }
    //endregion
    //endregion

    //region Public Methods
    public void setId2(int id)
    {
        setId(id);
    }

    public void setTextValue(String text)
    {
        setText(text, false);
    }

    /**
     * @param isForce Set the text even for system items
     * @param text New text value
     * */
    public void setText(String text, boolean isForce)
    {
        AbstractCollection scopes = getFlags();

        // Items carrying the SYSTEM scope keep their text unless the caller forces the write.
        if(isForce || ! scopes.contains(ChatCellLayouts.Scope.SYSTEM))
            this.text = text;

        // The hook runs even when the text was left unchanged, so subclasses drop any parsed state
        // either way.
        onChanged();
    }
    //endregion

    //region Overloaded Methods
    @Override
    protected void reset()
    {
        super.reset();

        sortKey = 1;
        name    = "";

        HashMap<String,String> params = new HashMap<>();

        // The default text is an empty parameter map written at the current level.
        text    = ParamsParser.serialize(level, params, 1);

        // created and dateStr get the same UTC timestamp string.
        dateStr = created = createUtcFormat().format(new Date());

        meaning = "";

        kind    = ChatCellLayouts.ItemKind.OTHER;
    }

    protected void onChanged()
    {
    }
    //endregion

    //region Private Methods
    private static SimpleDateFormat createLocalFormat()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        dateFormat.setTimeZone(Calendar.getInstance().getTimeZone());

        return dateFormat;
    }

    private static SimpleDateFormat createUtcFormat()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        dateFormat.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));

        return dateFormat;
    }
    //endregion

    //region Protected Methods
    protected void clearText()
    {
        text = "";
    }

    protected void copyBasics(AbstractDatedItem from)
    {
        setSortKey(from.getSortKey());

        // Flags are copied before setTextValue at the end, so the SYSTEM check there uses the
        // source's flags.
        flags   = from.flags;

        setName(from.getName());

        setDate(from.getDate());

        setVersion(from.getVersion());

        payload     = from.getPayload();

        setTag(from.getTag());

        // Copies the source's serialized form rather than its raw text, and setText then triggers
        // onChanged on this item.
        setTextValue(from.getSerialized());
    }

    protected AbstractDatedItem(AbstractDatedItem from)
    {
        super(ChatCellLayouts.TypeFlags.fromTypes(from.getTypes()));

        // copyFrom copies dateStr but not the cached Date or the payload; getDate parses the date
        // again on its first call.
        copyFrom(from);
    }

    protected AbstractDatedItem(
        int     id, int types, int sortKey, int version, String name, String text,
        String  created, String date, int parent, String source)
    {
        super(id, types, parent, version, source);

        this.sortKey    = sortKey;

        this.name   = name;

        this.text   = text;

        this.created    = created;

        // Only the date text is kept here; getDate parses it when first asked.
        this.dateStr = date;
    }
    //endregion

    //region Private Methods
    private void copyFrom(AbstractDatedItem from)
    {
        setId(from.getId());

        setVersion(from.getVersion());

        sortKey = from.getSortKey();

        flags   = from.flags;

        setTag(from.getTag());

        name    = from.getName();

        text    = from.text;

        created = from.created;

        dateStr = from.dateStr;

        setLevel(from.getLevel());
    }
    //endregion
}
