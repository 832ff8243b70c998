package app.content;

import app.entries2.NamedEntry;
import app.form.FormBase;
import app.form.ObjectForm;
import app.form.StringForm;
import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/** Basic item whose text holds lazily parsed extras */
public class ExtendedNode extends BasicItem implements NamedEntry, INotifier, IEntry
{
    //region Construct
    protected ExtendedNode()
    {
        super(ChatCellLayouts.TypeFlags.NONE.value);

        // Same lazy scheme as AbstractExtendedItem. members is final, so every constructor must
        // build it with an init action bound to this node.
        members = new MembersArray<>(ExtraKey.class, new MembersArray.IActionInit()
        {
            @Override
            public void execute(final MembersArray.Fields iFields)
            {
                loadInto(ExtendedNode.this, iFields);
            }
        });
    }
    //endregion

    //region Main
    public static ExtendedNode create(int index)
    {
        ExtendedNode entity = (ExtendedNode) BaseEntity.initFresh(new ExtendedNode());

        entity.setIndex(index);

        return  entity;
    }

    public static ExtendedNode createWithFlags(ChatCellLayouts.EntityType type, int id, EnumSet flags)
    {
        ExtendedNode entity = (ExtendedNode) BaseEntity.initFresh(new ExtendedNode());

        entity.setId2(id);

        // The index holds the cell type's value.
        entity.setIndex(type.value);

        entity.setFlags(flags);

        return  entity;
    }
    //endregion

    //region Fields
    //--------------- Service ----------------
    //region members
    private final MembersArray members;

    private ObjectForm getExtras()
    {
        return (ObjectForm) getExtra(ExtraKey.Extras);
    }

    private StringForm getExtrasBasic()
    {
        return (StringForm) getExtra(ExtraKey.ExtrasBasic);
    }

    protected enum ExtraKey
    {
        /**
         * Semester has no handling in toMap or fillFields here.
         */
        Semester,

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

        FormBase extra = getExtras();

        if(extra != null)
            elementParams.put("Extra", extra.serialize(l, detail));

        FormBase extrasBasic = getExtrasBasic();

        if(extrasBasic != null)
            elementParams.put("ExtrasBasic", extrasBasic.serialize(l, detail));

        return elementParams;
    }

    /** Make a string describing content of the object as needed from external side */
    public final String serialize(int level, ChatCellLayouts.DetailLevel detail)
    {
        // Until the fields are created, or when the text was too new to parse, the stored text is
        // returned unchanged. Otherwise the text has been cleared, and the map is rebuilt at the
        // given level.
        return isCreated() && getLevel() <= getVersion6()
            ?   ParamsParser.serialize(getVersion6(), toMap(level, detail), level)
            :   getText();
    }

    protected void fillFields(Map elementParams, MembersArray.Fields iFields)
    {
        String extra = (String) elementParams.get("Extra");

        if(extra != null)
            iFields.put(ExtraKey.Extras, ObjectForm.create(null, extra));

        String basic = (String) elementParams.get("ExtrasBasic");

        if(basic != null)
            iFields.put(ExtraKey.ExtrasBasic, StringForm.create(null, basic));
    }

    /** Make a string describing content of the object */
    @Override
    public final String serialize(ChatCellLayouts.DetailLevel detail)
    {
        // The single-argument form always serializes at level 1.
        return serialize(1, detail);
    }
    //endregion

    //region SetField Operation
    protected Boolean isCreated()
    {
        return members.isCreated();
    }

    @Override
    protected void onChanged()
    {
        members.reset();
    }

    @Override
    protected void reset()
    {
        super.reset();
    }
    //endregion

    //region Additional
    @Override
    public void notifyListeners(Object sender, NotifierArgs e)
    {
    }
    //endregion
    //endregion

    //region Private Methods
    //region Fields Access
    private void load(MembersArray.Fields iFields)
    {
        final int version = ParamsParser.DEFAULT.parseGeneration(getText());

        setLevel(version);

        // A text newer than getVersion6() is not parsed. A supported but unknown version throws.
        if(version <= getVersion6())
        {
            switch(version)
            {
                case 1:
                    fillFields(ParamsParser.DEFAULT.parse(getText()), iFields);
                break;

                default:
                    throw(new IllegalArgumentException("parameters version"));
            }

            // Only parsed text is cleared; a text too new to parse is kept.
            clearText();
        }
    }

    static void loadInto(ExtendedNode self, MembersArray.Fields iFields)
    {
        self.load(iFields);
    }
    //endregion
    //endregion

    //region Public Methods
    /** Represent name info */
    @Override
    public String toString()
    {
        return getName();
    }
    //endregion

    //region Protected Methods
    //region Interfaces
    /** self clone method */
    @Override
    protected ExtendedNode clone()
    {
        // The clone is built through create with this node's index, then copyFrom2 fills in the
        // basic fields.
        ExtendedNode school = create(getIndex());

        school.copyFrom2(this);

        return school;
    }
    //endregion

    /** Copies the index and then the basic fields */
    protected void copyFrom2(BasicItem from)
    {
        // The index is set here and the remaining fields are left to copyBasics.
        setIndex(from.getIndex());

        super.copyBasics(from);
    }
    //endregion

    //region ClassImpl
    public ExtendedNode(BasicItem from)
    {
        // Copy constructor. members gets a new init action bound to this node, not the source's
        // parsed fields.
        super(from);

        members = new MembersArray<>(ExtraKey.class, new MembersArray.IActionInit()
        {
            @Override
            public void execute(final MembersArray.Fields iFields)
            {
                loadInto(ExtendedNode.this, iFields);
            }
        });
    }
    //endregion
}
