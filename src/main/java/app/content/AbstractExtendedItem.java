/*
 * Extends a titled item so that its text is a parameter string whose extras are parsed into a
 * MembersArray keyed by ExtraKey. The array's init callback runs load, which reads the text
 * version, fills the Extra and ExtrasBasic fields for version 1, and clears the text once parsed.
 * serialize then rebuilds the text from toMap, and otherwise returns the stored text unchanged.
 * onChanged resets the array, so its fields are built again from the current text. Subclasses add
 * entries through putExtras and fillFields.
 */
package app.content;

import app.entries2.NamedEntry;
import app.form.FormBase;
import app.form.ObjectForm;
import app.form.StringForm;
import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.HashMap;
import java.util.Map;

/** Titled item whose text holds lazily parsed extras */
public abstract class AbstractExtendedItem extends TitledItem implements NamedEntry, INotifier
{
    //region Construct
    protected AbstractExtendedItem(
        final int   id,
        final int   type,
        final int   flags,
        final int   version,
        final int   order,
        final int   parent,
        final String name,
        final String title,
        final String description,
        final String link,
        final String data,
        final String managerClass,
                int resources,
        final String lessonClass,
        final String altText,
        final String meaning)
    {
        super(id, type, flags, version, order, parent, name, title, description, link, data, managerClass, resources, lessonClass, altText, meaning);

        // The callback passes the enclosing item and the fields to fill to the static loadInto,
        // which runs load on that item.
        members = new MembersArray<>(ExtraKey.class, new MembersArray.IActionInit()
        {
            @Override
            public void execute(final MembersArray.Fields iFields)
            {
                loadInto(AbstractExtendedItem.this, iFields);
            }
        });
    }
    //endregion

    //region Private Methods
    //region Fields Access
    private void load(MembersArray.Fields iFields)
    {
        // The version is read from the text before anything else, and setLevel records it so the
        // item knows which format it holds.
        final int version = ParamsParser.DEFAULT.parseGeneration(getText());

        setLevel(version);

        // getVersion5 returns 1 in TitledItem, so only text at version 1 or lower is parsed here.
        if(version <= getVersion5())
        {
            switch(version)
            {
                case 1:
                    fillFields(ParamsParser.DEFAULT.parse(getText()), iFields);
                break;

                default:
                    // A version at or below the limit other than 1, such as 0, has no parser and
                    // fails.
                    throw(new IllegalArgumentException("parameters version"));
            }

            // Text is cleared only after parsing; text too new to parse is kept as it is.
            clearText();
        }

        // For example, version 1 makes textParsed true, while version 2 leaves it false so
        // serialize returns the raw text.
        textParsed = version <= getVersion5();
    }

    static void loadInto(AbstractExtendedItem self, MembersArray.Fields iFields)
    {
        self.load(iFields);
    }
    //endregion
    //endregion

    //region Fields
    //--------------- Service ----------------
    //region Members
    private final MembersArray members;

    private boolean textParsed;

    private StringForm getExtrasBasic()
    {
        return (StringForm) getExtra(ExtraKey.ExtrasBasic);
    }

    private ObjectForm getExtras()
    {
        return (ObjectForm) getExtra(ExtraKey.Extras);
    }

    protected enum ExtraKey
    {
        Options,

        Type,

        Params,

        Extras,

        ExtrasBasic
    }

    protected Object getExtra(ExtraKey key)
    {
        return members.getCast(key);
    }
    //endregion
    //endregion

    //region Overloaded Methods
    //region Content
    protected Map toMap(int level, ChatCellLayouts.DetailLevel detail)
    {
        int l = level + 1;

        Map elementParams = new HashMap();

        // Subclass entries go in first, so an "Extra" or "ExtrasBasic" key put there is
        // overwritten below.
        putExtras(elementParams, level, detail);

        FormBase extra = getExtras();

        // Nested forms are serialized one level deeper than this map.
        if (extra != null)
            elementParams.put("Extra", extra.serialize(l, detail));

        FormBase extrasBasic = getExtrasBasic();

        if (extrasBasic != null)
            elementParams.put("ExtrasBasic", extrasBasic.serialize(l, detail));

        return elementParams;
    }

    protected void fillFields(Map elementParams, MembersArray.Fields iFields)
    {
        String extra = (String) elementParams.get("Extra");

        // A field is created only for a key present in the map; absent keys leave that field
        // unset.
        if (extra != null)
            iFields.put(ExtraKey.Extras, ObjectForm.create(null, extra));

        String basic = (String) elementParams.get("ExtrasBasic");

        if (basic != null)
            iFields.put(ExtraKey.ExtrasBasic, StringForm.create(null, basic));
    }
    //endregion

    //region SetField Operation
    protected Boolean isCreated()
    {
        return members.isCreated();
    }

    protected void putExtras(Map elementParams, int level, ChatCellLayouts.DetailLevel detail)
    {
    }
    //endregion

    //region Overloaded
    @Override
    protected void onChanged()
    {
        // Dropping the created fields means they are built again from the current text on the next
        // load.
        members.reset();
    }

    @Override
    protected void reset()
    {
        super.reset();
    }

    /** Make a string describing content of the object */
    @Override
    public final String serialize(ChatCellLayouts.DetailLevel detail)
    {
        // Until the fields are created, or when the text was not parsed, the stored text is intact
        // and is returned as is. Otherwise the text is rebuilt from the map at level 1.
        return isCreated() && textParsed
            ?   ParamsParser.serialize(getVersion5(), toMap(1, detail), 1)
            :   getText();
    }
    //endregion

    //region implementation interface INotifier
    @Override
    public void notifyListeners(Object sender, NotifierArgs e)
    {
        // nothing to do.
    }
    //endregion
    //endregion

    //region Public Methods
    @Override
    public void setSubtitle(String subtitle)
    {
        super.setSubtitle(subtitle);
    }
    //endregion
}
